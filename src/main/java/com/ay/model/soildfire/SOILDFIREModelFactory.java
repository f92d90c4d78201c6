/*
 * Builds SOILDFIREModel instances and names the keys that its setProperties reads; each constant
 * equals the literal used there.
 */
package com.ay.model.soildfire;

import com.ay.model.Model;
import com.ay.model.ModelFactory;
import com.ay.model.NoEnoughParameter;
import com.ay.model.NoSupportModel;
import com.ay.model.secret.MyClassLoader;

import java.util.Properties;

public class SOILDFIREModelFactory extends MyClassLoader implements ModelFactory {
	public static final String V = "V";

	public static final String W = "W";

	public static final String BT = "BT";

	public static final String STEP = "STEP";

	public static final String Q = "Q";

	public static final String P1 = "P1";

	public static final String P3 = "P3";

	/**
	 * Ignores modelname and always constructs a SOILDFIREModel, so missing keys raise
	 * NoEnoughParameter.
	 */
	public Model newModel (Properties pro) throws NoSupportModel , NoEnoughParameter{
		 String modelname="soildfire";
		  return   new SOILDFIREModel(pro);
		
	
		
	}
}
