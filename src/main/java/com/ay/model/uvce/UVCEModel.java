/*
 * Estimates the effects of a vapour cloud explosion from parameters parsed in setProperties, which
 * both constructors' users must have run before calling getResult. getResult derives a TNT
 * equivalent, then damage radii. It finds three overpressure radii by stepping outward from the
 * fireball radius with cy1. It then computes ring casualty counts, property loss, an accident
 * label and a danger level. All of these are returned as strings in a UVCEResult.
 */
package com.ay.model.uvce;

import com.ay.model.Model;
import com.ay.model.NoEnoughParameter;
import com.ay.model.Result;
import com.ay.model.secret.Secret;

import java.util.Properties;

public final class UVCEModel implements Model {
	private double weight;
	private double quantity;
	/**
	 * Default only; setProperties replaces it with the _a key. The float literal widens to a
	 * double slightly below 0.04.
	 */
	private double coefficient = 0.04f;
	private double pressure1;
	private double pressure2;
	private double pressure3;
	private double fraction;
	private double ambientPressure = 101350;
	private double pow(double x, double y) {
		return Math.pow(x, y);
	}
	private double ceil(double x) {
		return Math.ceil(x);
	}
	// overpressure at distance r, from the scaled distance
	private double cy1(double r) {
		// Scaled distance: r divided by the cube root of explosion energy (in J, hence the 1e6)
		// over ambient pressure.
		double ls = r / pow(1.8 * coefficient * weight * quantity
				* 1000000 / ambientPressure, 1 / 3.0);
		double by = ambientPressure * (0.317 * pow(ls, -3) + 0.119 * pow(ls, -2) + 0.269 * pow(ls, -1) - 0.019);
		return by;
	}
	public UVCEModel(Properties pro) throws NoEnoughParameter {
		this.setProperties(pro);
	}
	public UVCEModel() {
	}
	public Result getResult() {
		new Secret();
		// Example: weight 46000, Q 1000 (so quantity 1), coefficient 0.04 gives nl=3312 and wt
		// about 732.7.
		double wt = 1.8 * coefficient * weight * quantity / 4.52;
		double nl = 1.8 * coefficient * weight * quantity;
		double br = 0.144 * pow(0.1 * nl * 1000000, 1 / 3.0);
		double r4 = 9.6 * pow(wt, 1 / 3.0)
				/ pow(1 + pow(3175 / wt, 2), 1 / 6.0);
		double r5 = 13.2 * pow(wt, 1 / 3.0)
				/ pow(1 + pow(3175 / wt, 2), 1 / 6.0);
		// With wt about 732.7, the cube root is about 9.0, so r is about 26.1.
		double r = 2.9 * pow(wt, 1 / 3.0);
		double t = 0.83 * pow(wt, 0.316);
		double r1 = 13.6 * pow(wt / 1000, 0.37);
		// step outward from the fireball radius until the overpressure falls below each threshold
		double r2 = r;
		double cy = cy1(r2);
		// The do-while always takes at least one 0.1 step. It ends once cy1 drops to the
		// threshold, and cy1 falls toward -0.019 times ambient pressure at large distances.
		do {
			r2 += .1;
			cy = cy1(r2);
		} while (cy > 44000);
		double r3 = r;
		cy = cy1(r3);
		do {
			r3 += .1;
			cy = cy1(r3);
		} while (cy > 17000);
		// r6 (the 10000 Pa radius) is published under the key r4, while the variable r4 is
		// published under its own name.
		double r6 = r;
		cy = cy1(r6);
		do {
			r6 += .1;
			cy = cy1(r6);
		} while (cy > 10000);
		// The 0.12566 and 0.25132 factors equal 3.1415 times 0.04 and 0.08. ceil makes each count
		// a whole number at least as large as the expression.
		double n1 = ceil(3.1415 * pow(r1, 2) * fraction * pressure1
				+ 3.1415 * pow(r1, 2) * (1 - fraction) * pressure2 + 0.12566000000000002
				* (pow(r5, 2) - pow(r1, 2)) * fraction * pressure1);
		double n2 = ceil(3.1415 * (pow(r2, 2) - pow(r1, 2)) * fraction * pressure1 * 0.96
				+ 3.1415 * (pow(r2, 2) - pow(r1, 2)) * (1 - fraction) * pressure2 + 0.12566000000000002
				* (pow(r5, 2) - pow(r2, 2)) * fraction * pressure1);
		double n3 = ceil(3.1415 * (pow(r3, 2) - pow(r2, 2)) * fraction * pressure1 * 0.92
				+ 3.1415 * (pow(r3, 2) - pow(r2, 2)) * (1 - fraction) * pressure2 + 0.25132000000000004
				* (pow(r5, 2) - pow(r3, 2)) * fraction * pressure1);
		double s1 = 3.1415 * pow(r4, 2) * pressure3;
		// The weights 6000, 3000 and 105 apply to n1, n2 and n3.
		double s2 = (6000 * n1 + 3000 * n2 + 105 * n3) * 20 / 6000.0;
		double s = s1 + s2;
		String accidentRate = "";
		// The checks run in order, and later matches overwrite earlier ones. If none matches, as
		// with n1=0, n2=0 and n3>0, the label stays empty.
		if (n1==0&&n2==0&&n3==0){
			accidentRate = "经济损失事故";
		}
		if(n1<=1&&n1>=0&&n2>0&&n3>0){
			accidentRate = "伤亡事故";
		}
		if(n1>1&&n1<=2){
			accidentRate = "重大伤亡事故";
		}
		if (n1>=3){
			accidentRate = "特大伤亡事故";
		}
		String wxyRate = "";
		// The bands are set by r1. For example, r1=120 gives "2", and r1 below 50 gives "4".
		if (r1>=200) wxyRate = "1";
		if (r1<200&&r1>=100) wxyRate = "2";
		if (r1<100&&r1>= 50) wxyRate = "3";
		if (r1<50) wxyRate = "4";
		Properties pro = new Properties();
		pro.setProperty("TNT当量", wt + "");
		pro.setProperty("爆炸能量", nl + "");
		pro.setProperty("爆炸破坏半径", br + "");
		pro.setProperty("财产损失半径", r4 + "");
		pro.setProperty("建筑破坏半径", r5 + "");
		pro.setProperty("爆炸火球半径", r + "");
		pro.setProperty("火球持续时间", t + "");
		pro.setProperty("modelType", "UVCE");
		pro.setProperty("r1", r1 + "");
		pro.setProperty("r2", r2 + "");
		pro.setProperty("r3", r3 + "");
		pro.setProperty("r4", r6 + "");
		pro.setProperty("n1", n1 + "");
		pro.setProperty("n2", n2 + "");
		pro.setProperty("n3", n3 + "");
		pro.setProperty("s1", s1 + "");
		pro.setProperty("s2", s2 + "");
		pro.setProperty("总财产损失", s + "");
		pro.setProperty("dccilenvl", accidentRate + "");
		pro.setProperty("dangerlevel", wxyRate + "");
		return new UVCEResult(pro);
	}
	public void setProperties(Properties pro) throws NoEnoughParameter {
		// A missing key makes getProperty return null; the parse then fails with NoEnoughParameter.
		try {
			weight = Double.parseDouble(pro.getProperty(UVCEModelFactory.W));
			// Q is divided by 1000 before use. Non-numeric text throws NumberFormatException,
			// which this catch does not convert.
			quantity = Double.parseDouble(pro.getProperty(UVCEModelFactory.Q)) / 1000;
			coefficient = Double.parseDouble(pro.getProperty(UVCEModelFactory._A));
			ambientPressure = Double.parseDouble(pro.getProperty(UVCEModelFactory.P0));
			pressure1 = Double.parseDouble(pro.getProperty(UVCEModelFactory.P1));
			pressure2 = Double.parseDouble(pro.getProperty(UVCEModelFactory.P2));
			pressure3 = Double.parseDouble(pro.getProperty(UVCEModelFactory.P3));
			fraction = Double.parseDouble(pro.getProperty(UVCEModelFactory.F));
		} catch (NullPointerException e) {
			throw new NoEnoughParameter();
		}

	}
}
