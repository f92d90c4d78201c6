/*
 * Builds SEAKSModel instances from a Properties map and holds the key names that
 * SEAKSModel.setProperties reads.
 */
package com.ay.model.seaks;

import com.ay.model.Model;
import com.ay.model.ModelFactory;
import com.ay.model.NoEnoughParameter;
import com.ay.model.NoSupportModel;
import com.ay.model.secret.MyClassLoader;

import java.util.Properties;

public class SEAKSModelFactory extends MyClassLoader implements ModelFactory {
	public static final String WD = "wd";
	/**
	 * The field k is read from the key "R1", and p2 is read from the key held in P0.
	 */
	public static final String K = "R1";
	public static final String P = "P";
	public static final String P0 = "P0";
	public static final String _CD = "_cd";
	public static final String A = "a";
	public static final String M = "m";
	public static final String T0 = "T0";
	public static final String U = "u";
	public static final String SJ1 = "sj1";
	public static final String NB = "nd";
	/**
	 * Ignores modelname and always returns a new SEAKSModel; a missing key surfaces as
	 * NoEnoughParameter from its constructor.
	 */
	public Model newModel (Properties pro) throws NoSupportModel ,NoEnoughParameter{
		
		 String modelname="seaks";
				return   new SEAKSModel( pro);
			
			}
}
