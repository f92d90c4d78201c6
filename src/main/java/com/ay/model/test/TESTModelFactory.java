/*
 * Builds a TESTModel from the supplied Properties after printing them to standard output, and
 * declares string constants naming the parameter keys.
 */
package com.ay.model.test;

import com.ay.model.Model;
import com.ay.model.ModelFactory;
import com.ay.model.secret.MyClassLoader;

import java.util.Properties;

public class TESTModelFactory extends MyClassLoader implements ModelFactory {
	public static final String MC = "V";
	public static final String M = "W";
	public static final String BT = "BT";
	public static final String STEP = "STEP";
	public static final String R = "r";
	public static final String HC = "Q";
	public Model newModel(Properties pro) {
		System.out.println("in test:" + pro);
		return new TESTModel(pro);
	}

}
