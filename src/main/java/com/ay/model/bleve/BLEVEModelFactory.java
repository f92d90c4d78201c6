/*
 * Supplies the BLEVE model and the property keys it reads, under the package and class name that
 * newModeFactory("bleve") resolves to. newModel hands the Properties to BLEVEModel, which parses
 * every key at once, so missing inputs surface here as NoEnoughParameter.
 */
package com.ay.model.bleve;

import com.ay.model.Model;
import com.ay.model.ModelFactory;
import com.ay.model.NoEnoughParameter;
import com.ay.model.NoSupportModel;
import com.ay.model.secret.MyClassLoader;

import java.util.Properties;

public class BLEVEModelFactory extends MyClassLoader implements ModelFactory {
	public static final String W = "W";
	public static final String _C = "_C";
	public static final String P = "P";
	public static final String BT = "BT";
	public static final String _Q0 = "_Q0";
	public static final String STEP = "STEP";
	public static final String P1 = "P1";
	public static final String P3 = "P3";

	public Model newModel(Properties pro) throws NoSupportModel,
			NoEnoughParameter {
		String modelname="bleve";
		
		System.out.println("启动"+modelname);
		return new BLEVEModel(pro);		
	}
}
