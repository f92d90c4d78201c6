/*
 * Estimates a fireball hazard by sizing the fireball from the liquid mass and stepping outward
 * from its edge to where heat flux drops past four thresholds. From the four radii it then derives
 * casualty counts, losses and two rating labels. setProperties must fill the fields before
 * getResult; the Properties constructor calls it.
 */
package com.ay.model.bleve;

import com.ay.model.Model;
import com.ay.model.NoEnoughParameter;
import com.ay.model.Result;
import com.ay.model.secret.Secret;

import java.util.Properties;

public final class BLEVEModel implements Model {
	private double w;// 储罐内液态介质总质量
	private double c;// 容纳百分数
	private double pressure;// 饱和蒸气压
	private double bt;
	private double density;// 人口密度
	private double flux;
	private double heatRelease;
	private double step;// 热通量计算的半径步长

	public BLEVEModel(Properties pro) throws NoEnoughParameter {
		this.setProperties(pro);
	}

	public BLEVEModel() {

	}

	private double pow(double a, double b) {
		return Math.pow(a, b);
	}

	private double ceil(double f) {
		return Math.ceil(f);
	}

	private double log(double a) {
		return Math.log(a);
	}

	private double min(double a, double b) {
		return Math.min(a, b);
	}

	/**
	 * Returns flux at distance r divided by 1000, and callers multiply it back. For bj = 10 and r
	 * = 10, 1 - 0.058 ln 10 ≈ 0.866 and 200^1.5 ≈ 2828, which gives about 0.306 × heatRelease
	 * before the division.
	 */
	private double r13(double r, double bj) {
		double qr1 = heatRelease * pow(bj, 2) * r * (1 - 0.058 * log(r))
				/ pow((pow(bj, 2) + pow(r, 2)), 1.5);
		return qr1 / 1000;
	}

	public Result getResult() {
		new Secret();
		System.out.println("开始计算");
		double r = 0;
		double prr = 0;
		double wl = w * c;// 计算液体量
		double pressure0 = 0.27 * pow(pressure, 0.32);
		double pr1 = pow(1.459207168519 * 10000000 / bt, 0.75);// 死亡热通量
		double pr2 = pow(8.4607575335 * 1000000 / bt, 0.75);// 重伤热通量
		double pr3 = pow(2.8254833585 * 1000000 / bt, 0.75);// 轻伤热通量
		// With wl = 1000 this gives bj ≈ 29 and sj ≈ 4.5, so pr4 ≈ 6730 × 0.300 + 25400 ≈ 27420.
		double bj = 2.9 * pow(wl, 0.3333333);// 爆炸火球半径
		double sj = 0.45 * pow(wl, 0.333333);// 火球持续时间
		double pr4 = 6730 * pow(sj, -0.8) + 25400;// 财产损失热通量

		r = bj;
		prr = r13(r, bj) * 1000;
		// Each do-while takes at least one step before it tests, so every radius is at least bj +
		// step. The first loop stops once flux is below pr1, and the others stop once it is at or
		// below their threshold.
		do {
			r = r + step;
			prr = r13(r, bj) * 1000;

		} while (prr >= pr1);
		double r1 = r;// 死亡近圆半径
		r = bj;
		prr = r13(r, bj) * 1000;
		do {
			r = r + step;
			prr = r13(r, bj) * 1000;
		} while (prr > pr2);
		double r2 = r;// 重伤近圆半径
		r = bj;
		prr = r13(r, bj) * 1000;
		do {
			r = r + step;

			prr = r13(r, bj) * 1000;
		} while (prr > pr3);

		double r3 = r;// 轻伤近圆半径
		r = bj;
		prr = r13(r, bj) * 1000;
		do {
			r = r + step;
			prr = r13(r, bj) * 1000;
		} while (prr > pr4);
		double r4 = r;// 财产损失近圆半径
		// ceil counts any positive area as at least one person, and n2 and n3 use the rings
		// between successive radii.
		double n1 = ceil(3.1415 * pow(r1, 2) * density);// 计算死亡人数
		double n2 = ceil(3.1415 * (pow(r2, 2) - pow(r1, 2)) * density);// 计算重伤人数
		double n3 = ceil(3.1415 * (pow(r3, 2) - pow(r2, 2)) * density);// 计算轻伤人数
		double s1 = 3.1415 * pow(r4, 2) * flux;
		double s2 = 20 * n1 + 10 * n2 + 105 * n3 / 300;
		double s = s1 + s2;
		String accidentRate = "";
		// Later tests override earlier ones. A case that matches none, such as n1 = 0, n2 > 0, n3
		// = 0, leaves the label empty.
		if (n1 == 0 && n2 == 0 && n3 == 0) {
			accidentRate = "经济损失事故";
		}
		if ((n1 <= 1) && (n1 >= 0) && (n2 > 0) && (n3 > 0)) {
			accidentRate = "伤亡事故";
		}
		if ((n1 > 1) && (n1 <= 2)) {
			accidentRate = "重大伤亡事故";
		}
		if (n1 >= 3) {
			accidentRate = "特大伤亡事故";

		}
		String wxyRate = "";
		// Exactly one band fits any non-NaN r1; r1 = 120 gives "2".
		if (r1 >= 200)
			wxyRate = "1";
		if (r1 < 200 && r1 >= 100)
			wxyRate = "2";
		if (r1 < 100 && r1 >= 50)
			wxyRate = "3";
		if (r1 < 50)
			wxyRate = "4";

		Properties pro = new Properties();

		pro.setProperty("modelType", "BLEVE");
		pro.setProperty("r1", "" + r1);
		pro.setProperty("r2", "" + r2);
		pro.setProperty("r3", "" + r3);
		pro.setProperty("财产损失半径", "" + r4);
		pro.setProperty("死亡热通量", "" + pr1);
		pro.setProperty("重伤热通量", "" + pr2);
		pro.setProperty("轻伤热通量", "" + pr3);
		pro.setProperty("财产损失热通量", "" + pr4);

		pro.setProperty("爆炸火球半径", "" + bj);
		pro.setProperty("火球持续时间", "" + sj);
		pro.setProperty("n1", "" + n1);
		pro.setProperty("n2", "" + n2);
		pro.setProperty("n3", "" + n3);
		pro.setProperty("s1", "" + s1);
		pro.setProperty("s2", "" + s2);
		pro.setProperty("总财产损失", "" + s);
		pro.setProperty("dccilenvl", "" + accidentRate);
		pro.setProperty("dangerlevel", "" + wxyRate);

		return new BLEVEResult(pro);
	}

	public void setProperties(Properties pro) throws NoEnoughParameter {
		System.out.println(pro);
		int i = 0;
		// A missing key makes getProperty return null, and parseDouble's NullPointerException
		// becomes a NoEnoughParameter with no message. Non-numeric text throws
		// NumberFormatException straight out.
		try {
			w = Double.parseDouble(pro.getProperty(BLEVEModelFactory.W));
			System.out.println(i++);
			c = Double.parseDouble(pro.getProperty(BLEVEModelFactory._C));
			System.out.println(i++);
			pressure = Double.parseDouble(pro.getProperty(BLEVEModelFactory.P)) / 1000000;
			System.out.println(i++);
			bt = Double.parseDouble(pro.getProperty(BLEVEModelFactory.BT));
			System.out.println(i++);
			heatRelease = Double.parseDouble(pro
					.getProperty(BLEVEModelFactory._Q0));
			System.out.println(i++);
			step = Double.parseDouble(pro.getProperty(BLEVEModelFactory.STEP));
			// NaN fails step > 0, so zero, negative, NaN and infinite steps are all rejected.
			if (!(step > 0) || Double.isInfinite(step)) {
				throw new NoEnoughParameter(BLEVEModelFactory.STEP);
			}
			System.out.println(i++);
			density = Double.parseDouble(pro.getProperty(BLEVEModelFactory.P1));
			System.out.println(i++);
			flux = Double.parseDouble(pro.getProperty(BLEVEModelFactory.P3));
			System.out.println(i++);
		} catch (NullPointerException e) {
			throw new NoEnoughParameter();
		}
	}
}
