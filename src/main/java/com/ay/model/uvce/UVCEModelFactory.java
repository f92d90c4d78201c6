/*
 * Creates a UVCEModel from the supplied Properties, which parses them immediately. It also
 * declares the key names that the model reads.
 */
package com.ay.model.uvce;

import com.ay.model.Model;
import com.ay.model.ModelFactory;
import com.ay.model.NoEnoughParameter;
import com.ay.model.NoSupportModel;
import com.ay.model.secret.MyClassLoader;

import java.util.Properties;

public class UVCEModelFactory extends MyClassLoader implements ModelFactory{
	/**
	 * If any of these keys is missing, the UVCEModel constructor throws NoEnoughParameter.
	 */
	public static final String _A = "_a";
	public static final String P0 = "P0";
	public static final String W = "W";
	public static final String Q = "Q";
	public static final String P1 = "P1";
	public static final String P2 = "P2";
	public static final String P3 = "P3";
	public static final String F = "F";
	public Model newModel(Properties pro) throws NoSupportModel , NoEnoughParameter{
		String modelname = "uvce";
		return new UVCEModel(pro);
	}
}
