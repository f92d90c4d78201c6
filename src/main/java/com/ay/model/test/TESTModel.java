/*
 * Always returns the same canned Result, whatever input it gets: the constructor only prints the
 * Properties it is given, and setProperties ignores its argument. getResult fills a new Properties
 * with constants under a subset of the keys UVCEModel publishes and wraps it in a TESTResult.
 */
package com.ay.model.test;

import com.ay.model.Model;
import com.ay.model.Result;

import java.util.Properties;

public class TESTModel implements Model {
	private double mc;
	private double hc;
	private double m;
	private double bt;
	private double step;
	private double r;
	private double pow(double a, double b) {
		return Math.pow(a, b);
	}
	private double sfire(double R) {
		// Example: mc=1, hc=1, R=1 gives 0.25/12.65, about 0.0198.
		double S = 0.25 * mc * hc /(12.65 * pow(R, 2));
		return S;
	}
	public TESTModel(Properties pro) {
		System.out.println("TESTModel:" + pro);
	}
	/**
	 * Builds a canned result; fid and modelType are declared but never stored, and the
	 * "modelType" key is always "5".
	 */
	public Result getResult() {
		int dangerlevel = 1;
		int dccilenvl = 1;
		double fid = 2;
		double modelType = 3;
		double n1 = 4;
		double n2 = 5;
		double n3 = 6;
		double r1 = 7;
		double r2 = 8;
		double r3 = 9;
		double r4 = 10;
		double s1 = 11;
		double s2 = 12;
		Properties pro = new Properties();
		// The +"" conversion gives "1" for the ints but "4.0" for the doubles.
		pro.setProperty("dangerlevel",dangerlevel + "");
		pro.setProperty("dccilenvl",dccilenvl + "");
		pro.setProperty("modelType", "5");
		pro.setProperty("n1", n1 + "");
		pro.setProperty("n2", n2 + "");
		pro.setProperty("n3", n3 + "");
		pro.setProperty("r1", r1 + "");
		pro.setProperty("r2", r2 + "");
		pro.setProperty("r3", r3 + "");
		pro.setProperty("r4", r4 + "");
		pro.setProperty("s1", s1 + "");
		pro.setProperty("s2", s2 + "");
		return new TESTResult(pro);
	}
	public void setProperties(Properties pro) {
		return;
	}
}
