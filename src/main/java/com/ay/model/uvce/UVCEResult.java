/*
 * Wraps UVCE output properties as a Result, printing a marker when constructed.
 */
package com.ay.model.uvce;

import com.ay.model.Result;

import java.util.Properties;

public final class UVCEResult extends Result {
	public UVCEResult(Properties pro) {
		super(pro);
		System.out.println("uvceResult");
	}
}
