/*
 * Wraps the Properties built by SOILDFIREModel.getResult as a Result and adds nothing of its own.
 */
package com.ay.model.soildfire;

import com.ay.model.Result;

import java.util.Properties;

public class SOILDFIREResult extends Result {

	public SOILDFIREResult(Properties pro) {
		super(pro);
	}

}
