/*
 * Plain Result holding the BLEVE output Properties as given.
 */
package com.ay.model.bleve;

import com.ay.model.Result;

import java.util.Properties;

public class BLEVEResult extends Result {
	public BLEVEResult(Properties pro) {
		super(pro);
	}
}
