/*
 * Computes an outflow rate from gas and opening inputs, then steps out along x until a
 * concentration value drops below the threshold nd, and reports that distance with a danger level.
 * setProperties fills the eleven input fields. getResult calls xlsl once to set q0, then calls
 * sspf repeatedly, and sspf calls ksxs to set the spreads qx, qy and qz for the current x before
 * computing c. The package-level fields c, x, y, z, q0, qx, qy and qz are working state shared by
 * these methods, so getResult needs setProperties first and overwrites them on every run.
 */
package com.ay.model.seaks;

import com.ay.model.Model;
import com.ay.model.NoEnoughParameter;
import com.ay.model.Result;
import com.ay.model.secret.Secret;

import java.util.Properties;

public final class SEAKSModel implements Model {
	private double wd;
	private double k;
	private double p1;
	private double p2;
	private double cd;
	private double a;
	private double m;
	private double t;
	private double u;
	private double sj1;
	private double nd;

	private double pow(double a, double a0) {
		return Math.pow(a, a0);
	}

	private double exp(double a) {
		return Math.exp(a);
	}

	/**
	 * Chooses one of two formulas for q0 by comparing p2/p1 with (2/(k+1))^(k/(k-1)); at or below
	 * that bound the first applies, above it the second, and both scale cd*a*p1 by a square root.
	 * Example: k=1.4 gives ls1≈0.833, ls2=3.5 and a bound of about 0.528, so p2/p1=0.5 takes the
	 * first branch.
	 */
	private void xlsl() {
		double ls1, ls2, ls3, ls4;
		ls1 = 2 / (k + 1);
		ls2 = k / (k - 1);
		ls3 = p2 / p1;
		if (ls3 <= (pow(ls1, ls2)))
			q0 = cd * a * p1 * pow((m * k / (8314 * t) * (pow(ls1, (k + 1) / (k - 1)))), 0.5);
		if (ls3 > (pow(ls1, ls2))) {
			ls4 = pow(ls3, 2 / k) - pow(ls3, (k + 1) / k);
			q0 = cd * a * p1 * pow((2 * ls2 * m / (8314 * t) * ls4), 0.5);
		}
	}

	/**
	 * Sets qz and qy from x for wd classes 1 to 6, then scales qy by (sj1/600)^0.2 and copies it
	 * into qx. Example: wd=1, x=100 gives qz=20 and qy=0.22*100*1.01^-0.5≈21.89, which sj1=600
	 * leaves unchanged. A wd outside 1 to 6 leaves qz and qy at their earlier values.
	 */
	private void ksxs() {
		if (wd == 1) {
			qz = 0.2 * x;
			qy = 0.22 * x * pow((1 + 0.0001 * x), -0.5);
			qx = qy;
		}
		if (wd == 2) {
			qz = 0.12 * x;
			qy = 0.16 * x * pow((1 + 0.0001 * x), (-0.5));
			qx = qy;
		}
		if (wd == 3) {
			qz = 0.08 * x * pow((1 + 0.0002 * x), -0.5);
			qy = 0.11 * x * pow((1 + 0.0001 * x), (-0.5));
			qx = qy;
		}
		if (wd == 4) {
			qz = 0.06 * x * pow((1 + 0.0015 * x), (-0.5));
			qy = 0.08 * x * pow((1 + 0.0001 * x), (-0.5));
			qx = qy;
		}
		if (wd == 5) {
			qz = 0.03 * x * pow((1 + 0.0003 * x), (-1));
			qy = 0.06 * x * pow((1 + 0.0001 * x), (-0.5));
			qx = qy;
		}
		if (wd == 6) {
			qz = 0.016 * x * pow((1 + 0.0003 * x), (-1));
			qy = 0.04 * x * pow((1 + 0.0001 * x), (-0.5));
			qx = qy;
		}
		qy = pow((sj1 / 600), 0.2) * qy;
		qx = qy;
	}

	/**
	 * The leading factor 0 makes ls zero for finite terms, so exp(ls) is 1 and c depends only on
	 * q0, sj1 and the three spreads from ksxs, which must run first.
	 */
	private void sspf() {

		double sj, ls;
		sj = x / u;
		ksxs();
		ls = 0
				* (pow((x - u * sj), 2) / (pow(qx, 2)) + pow(y, 2) / pow(qy, 2) + pow(z, 2) / pow(qz, 2));
		c = q0 * sj1 / (pow(6.2831852, 1.5) * qx * qy * qz) * exp(ls);
	}

	public Result getResult() {
    	new Secret();
		double r1;
		this.xlsl();
		z = 0;
		y = 0;
		// 求u=1m/s，2m/s空气下下半致死浓度半径
		x = 0.1;
		this.sspf();
		do {
			x += 0.1;
			this.sspf();
		} while (c >= nd);
		r1 = x;
		// Bands on r1: 200 or more gives "1", 100 to below 200 gives "2", 50 to below 100 gives
		// "3", below 50 gives "4"; r1=75 gives "3".
		String wxyRate = "";
		if (r1 >= 200)
			wxyRate = "1";
		if (r1 < 200 && r1 >= 100)
			wxyRate = "2";
		if (r1 < 100 && r1 >= 50)
			wxyRate = "3";
		if (r1 < 50)
			wxyRate = "4";
	
		Properties pro = new Properties();
		pro.setProperty("modelType","SEAK");
		pro.setProperty("r4", "" + x);
		// The r1 output is x divided by 7 when u is below 2 and by 10 otherwise; x=70 with u=1
		// gives 10.
		if(u<2)
		pro.setProperty("r1", "" + (x / 7.0));
		else
		pro.setProperty("r1", "" + (x/10));
		pro.setProperty("dangerlevel", "" + wxyRate);
		return new SEAKSResult(pro);
}

public SEAKSModel(){
	
}

	/**
	 * Every key must be present and numeric. Otherwise it throws NoEnoughParameter for a missing
	 * key or a NumberFormatException.
	 */
	public void setProperties(Properties pro) throws NoEnoughParameter {
		System.out.println(pro);
		try {
			this.wd = Double.parseDouble(pro
					.getProperty(SEAKSModelFactory.WD));
			this.k = Double.parseDouble(pro.getProperty(SEAKSModelFactory.K));
			this.p1 = Double.parseDouble(pro
					.getProperty(SEAKSModelFactory.P));
			this.p2 = Double.parseDouble(pro.getProperty(SEAKSModelFactory.P0));
			this.cd = Double.parseDouble(pro
					.getProperty(SEAKSModelFactory._CD));
			this.a = Double.parseDouble(pro.getProperty(SEAKSModelFactory.A));
			this.m = Double.parseDouble(pro.getProperty(SEAKSModelFactory.M));
			this.t = Double.parseDouble(pro.getProperty(SEAKSModelFactory.T0));
			this.u = Double.parseDouble(pro.getProperty(SEAKSModelFactory.U));
			this.sj1 = Double.parseDouble(pro
					.getProperty(SEAKSModelFactory.SJ1));
			this.nd = Double.parseDouble(pro.getProperty(SEAKSModelFactory.NB));
		} catch (NullPointerException e) {
			throw new NoEnoughParameter();
		}
	}

	public SEAKSModel(Properties pro) throws NoEnoughParameter {
		setProperties(pro);
	}
	/**
	 * Working values shared by xlsl, ksxs, sspf and getResult; y and z are set to 0 in getResult
	 * before the search.
	 */
	double c, x, y, q0, qx, qy, qz, z;
}
