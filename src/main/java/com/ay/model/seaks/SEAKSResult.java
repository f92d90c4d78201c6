/*
 * Wraps the Properties built by SEAKSModel.getResult as a Result and adds nothing of its own.
 */
package com.ay.model.seaks;

import com.ay.model.Result;

import java.util.Properties;

public class SEAKSResult extends Result {

	public SEAKSResult(Properties pro) {
		super(pro);
	}
}
