/*
 * Maps a model selector to a new factory, either by a fixed integer code or by building a factory
 * class name from a model name and loading that class by reflection.
 */
package com.ay.model;

import com.ay.model.bleve.BLEVEModelFactory;
import com.ay.model.cpe.CPEModelFactory;
import com.ay.model.poolfire.POOLFIREModelFactory;
import com.ay.model.seaks.SEAKSModelFactory;
import com.ay.model.soildfire.SOILDFIREModelFactory;
import com.ay.model.test.TESTModelFactory;
import com.ay.model.uvce.UVCEModelFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ModeFactoryBuilder {
	public static final int BLEVE_MODEL = 0;
	public static final int CPE_MODEL = 1;
	public static final int POOLFIRE_MODEL = 2;
	public static final int SOILDFILRE_MODEL = 3;
	public static final int UVCE_MODEL=4;
	public static final int SEAKS_MODEL = 5;
	public static final int TEST_MODEL = -1;

	public ModelFactory newModeFactory(int i) throws NoSupportModel,
			InstantiationException, IllegalAccessException {
		ModelFactory factory = null;
		System.out.println("<>" + i);
		// Codes 0 to 5 pick the named factories, and every other integer, TEST_MODEL (-1)
		// included, takes the default branch to a TESTModelFactory, so this method never returns
		// null.
		switch (i) {

		case BLEVE_MODEL:
			factory = new BLEVEModelFactory();
			break;
		case CPE_MODEL:
			factory = new CPEModelFactory();
			break;
		case POOLFIRE_MODEL:
			factory = new POOLFIREModelFactory();
			break;
		case SOILDFILRE_MODEL:
			factory = new SOILDFIREModelFactory();
			break;
		case UVCE_MODEL:
			factory=new UVCEModelFactory();
			break;
		case SEAKS_MODEL:
			factory = new SEAKSModelFactory();
			break;
		default:
			factory = new TESTModelFactory();
			break;
		}
		return factory;
	}

	public ModelFactory newModeFactory(String modename) throws NoSupportModel,
			InstantiationException, IllegalAccessException {
		try {
			// A name like "Bleve" becomes com.ay.model.bleve.BLEVEModelFactory after trimming, and
			// newInstance needs that class to have an accessible no-argument constructor.
			String modeclass="com.ay.model." + modename.toLowerCase().trim() + "."
			+ modename.toUpperCase().trim() + "ModelFactory";
			ClassLoader loader = ClassLoader.getSystemClassLoader();
			System.out.println("\n\nclass loader:" + modeclass);

			Class cla = Class.forName(modeclass);

			ModelFactory factory = (ModelFactory) cla.newInstance();
			return factory;
		} catch (ClassNotFoundException e) {
			// Only a missing class becomes NoSupportModel; instantiation and access failures reach
			// the caller unchanged.
			throw new NoSupportModel(modename);
		} catch (InstantiationException e) {
			throw e;
		} catch (IllegalAccessException e) {
			throw e;
		}
	}
	
	private void viewClass(String classname){
		try{
		ClassLoader cLoader=ClassLoader.getSystemClassLoader();
		
		// Reads the named class's file as a resource in 128-byte chunks and prints its bytes as
		// text, and any exception, a missing resource included, is only printed.
		InputStream in=cLoader.getResourceAsStream(classname.replace('.', '/')+".class");
		ByteArrayOutputStream bout=new ByteArrayOutputStream();
		byte buffer[]=new byte[128];
		int len=in.read(buffer);
		
		while(len!=-1){
			bout.write(buffer,0,len);
			len=in.read(buffer);
		}
		byte[] classbytes=bout.toByteArray();
		System.out.println("\n***************\n"+new String(classbytes)+"\n***************\n");
		in.close();
		
		}catch(Exception e){
			System.out.println(e);
		}
		
		
	}

}
