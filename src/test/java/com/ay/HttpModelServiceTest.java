/*
 * Runs HttpModelService on query strings parsed into Properties and checks each model's output
 * keys against formulas recomputed here. Where a radius comes from stepping outward, the flux and
 * concentration helpers bracket it: the threshold is passed at the reported radius but not one
 * step nearer. Other tests cover a missing or negative modelname, factory lookup by name, the text
 * form of Result, and KeyReader and ClassWriter refusing to start without their files.
 */
package com.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ay.model.ModeFactoryBuilder;
import com.ay.model.Model;
import com.ay.model.NoEnoughParameter;
import com.ay.model.NoSupportModel;
import com.ay.model.Result;
import com.ay.model.bleve.BLEVEModelFactory;
import com.ay.model.cpe.CPEModelFactory;
import com.ay.model.secret.ClassWriter;
import com.ay.model.secret.KeyReader;
import com.ay.model.test.TESTResult;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.util.Properties;

import org.junit.Test;

public class HttpModelServiceTest {
	/**
	 * Absolute tolerance for every double comparison.
	 */
	private static final double E = 1e-9;

	/**
	 * Splits on & and then on =. A pair without = throws ArrayIndexOutOfBoundsException, text
	 * after a second = is dropped, nothing is URL-decoded, and a repeated key keeps its last
	 * value.
	 */
	private Properties props(String query) {
		Properties pro = new Properties();
		String[] pairs = query.split("&");
		for (int i = 0; i < pairs.length; i++) {
			String[] kv = pairs[i].split("=");
			pro.setProperty(kv[0], kv[1]);
		}
		return pro;
	}

	/**
	 * Uses the Properties constructor, so no servlet request is involved.
	 */
	private Result run(String query) throws Exception {
		return new HttpModelService(props(query)).getResult();
	}

	private double value(Result result, String key) {
		return Double.parseDouble(result.getValue(key));
	}

	@Test
	public void bleveFireball() throws Exception {
		// The expected values below use 8000, which is W times _C in this query.
		String query = "modelname=0&W=10000&_C=0.8&P=1000000&BT=10&_Q0=200000&STEP=1&P1=0.01&P3=100";
		Result result = run(query);
		double bj = 2.9 * Math.pow(8000, 0.3333333);
		assertEquals(bj, value(result, "爆炸火球半径"), E);
		assertEquals(0.45 * Math.pow(8000, 0.333333), value(result, "火球持续时间"), E);
		double pr1 = Math.pow(1.459207168519e7 / 10, 0.75);
		assertEquals(pr1, value(result, "死亡热通量"), E);
		// the death radius is the first step out from the fireball where the flux falls below pr1
		double r1 = value(result, "r1");
		// The r1 - 1 bracket matches STEP=1.
		assertTrue(bleveFlux(r1, bj) < pr1 && bleveFlux(r1 - 1, bj) >= pr1);
		// Here 0.01 is P1. For example, an r1 of 100 would give ceil(314.15) = 315.
		assertEquals(Math.ceil(3.1415 * r1 * r1 * 0.01), value(result, "n1"), E);
		assertEquals("特大伤亡事故", result.getValue("dccilenvl"));
		// Calls getResult twice on a factory-built model to check that a repeated call still gives
		// the same radius.
		Model model = new BLEVEModelFactory().newModel(props(query));
		model.getResult();
		assertEquals(bj, value(model.getResult(), "爆炸火球半径"), E);
	}

	private double bleveFlux(double r, double bj) {
		return 200000 * bj * bj * r * (1 - 0.058 * Math.log(r)) / Math.pow(bj * bj + r * r, 1.5);
	}

	/**
	 * Same query as bleveFireball except STEP=0.
	 */
	@Test(expected = NoEnoughParameter.class)
	public void bleveRefusesStepZero() throws Exception {
		run("modelname=0&W=10000&_C=0.8&P=1000000&BT=10&_Q0=200000&STEP=0&P1=0.01&P3=100");
	}

	@Test
	public void cpeBlast() throws Exception {
		Result result = run("modelname=1&W=1000&Q=4520&F=0.5&P0=101325&P1=0.01&P2=0.01&P3=100");
		// The ratio inside the power is exactly 1 here, so r1 is 13.6, which resultText and
		// ModelServletTest also expect.
		assertEquals(13.6 * Math.pow(1000 * 4520 / 1000.0 / 4.52 / 1000, 0.37), value(result, "r1"), E);
		// gyb is (1 + 3.175²)^(1/6), about 1.49.
		double gyb = Math.pow(1 + Math.pow(3175 / 1000.0, 2), 1 / 6.0);
		assertEquals(9.6 * Math.pow(1000, 0.3333) / gyb, value(result, "财产损失半径"), E);
		assertEquals(13.2 * Math.pow(1000, 0.3333) / gyb, value(result, "建筑破坏半径"), E);
		assertEquals(4520, value(result, "爆炸能量"), E);
	}

	@Test
	public void poolFire() throws Exception {
		Result result = run("modelname=2&S=100&_xl=1&Q=44000&V=0.05&BT=10&P0=1.29&T=293&W=5000&STEP=0.5&P1=0.01&P3=100&_mx=1");
		// Pool radius from S=100, about 5.64.
		double r0 = Math.pow(1.27327 * 100, 0.5) / 2;
		// π·r0² comes back to about 100, so sj is near 5000 / (0.05·100) = 1000.
		double sj = 5000 / (0.05 * 3.1415926 * r0 * r0);
		assertEquals(sj, value(result, "火灾持续时间"), E);
		assertEquals(6370 * Math.pow(sj, -0.8) + 25400, value(result, "引燃木材热通量"), E);
		assertEquals(Math.pow(1.459207168519E07 / 10, 0.75), value(result, "死亡热通量"), E);
		// Only requires the radius to lie beyond the pool edge.
		assertTrue(value(result, "r1") > r0);
	}

	@Test
	public void solidFire() throws Exception {
		Result result = run("modelname=3&V=10&Q=20000&W=5000&BT=10&STEP=0.5&P1=0.01&P3=100");
		double threshold = Math.pow(1.459207168519E07 / 10, 0.75);
		double r1 = value(result, "r1");
		// STEP=0.5, so the point one step nearer is r1 - 0.5.
		assertTrue(solidFlux(r1) < threshold && solidFlux(r1 - 0.5) >= threshold);
		assertEquals(Math.ceil(3.1415 * r1 * r1 * 0.01), value(result, "n1"), E);
	}

	private double solidFlux(double x) {
		// 10 and 20000 match V and Q in the query.
		return 0.25 * 10 * 20000 * 1000 / (12.65 * x * x);
	}

	@Test
	public void uvceExplosion() throws Exception {
		Result result = run("modelname=4&W=1000&Q=46000&_a=0.04&P0=101325&P1=0.01&P2=0.01&P3=100&F=0.5");
		// 46 is Q=46000 over 1000, so nl is 3312 and wt is about 732.7.
		double nl = 1.8 * 0.04 * 1000 * 46;
		double wt = nl / 4.52;
		assertEquals(wt, value(result, "TNT当量"), E);
		assertEquals(0.144 * Math.pow(0.1 * nl * 1000000, 1 / 3.0), value(result, "爆炸破坏半径"), E);
		assertEquals(13.2 * Math.pow(wt, 1 / 3.0) / Math.pow(1 + Math.pow(3175 / wt, 2), 1 / 6.0),
				value(result, "建筑破坏半径"), E);
	}

	@Test
	public void seaksDispersion() throws Exception {
		Result result = run("modelname=5&wd=4&R1=1.4&P=500000&P0=101325&_cd=0.9&a=0.001&m=17&T0=293&u=2&sj1=600&nd=0.001");
		// P0/P is below the critical ratio, so the release is choked
		double q0 = 0.9 * 0.001 * 500000 * Math.sqrt(17 * 1.4 / (8314 * 293) * Math.pow(2 / 2.4, 2.4 / 0.4));
		double r4 = value(result, "r4");
		// The threshold 0.001 matches nd, and the bracket uses a step of 0.1.
		assertTrue(seaksConcentration(q0, r4) < 0.001 && seaksConcentration(q0, r4 - 0.1) >= 0.001);
		assertEquals(r4 / 10, value(result, "r1"), E);
	}

	private double seaksConcentration(double q0, double x) {
		double qz = 0.06 * x * Math.pow(1 + 0.0015 * x, -0.5);
		double qy = 0.08 * x * Math.pow(1 + 0.0001 * x, -0.5);
		return q0 * 600 / (Math.pow(6.2831852, 1.5) * qy * qy * qz);
	}

	@Test
	public void testModelForOtherNumbersAndNoModelname() throws Exception {
		// A negative modelname and a missing one must both give the same result, with r3 of 9.0
		// and modelType 5.
		String[] queries = { "modelname=-1", "W=1" };
		for (int i = 0; i < queries.length; i++) {
			Result result = run(queries[i]);
			assertEquals("9.0", result.getValue("r3"));
			assertEquals("5", result.getValue("modelType"));
		}
	}

	@Test
	public void factoryByName() throws Exception {
		assertTrue(new ModeFactoryBuilder().newModeFactory("cpe") instanceof CPEModelFactory);
		try {
			// Unknown names must raise NoSupportModel.
			new ModeFactoryBuilder().newModeFactory("nosuch");
			fail();
		} catch (NoSupportModel e) {
		}
	}

	@Test
	public void resultText() throws Exception {
		String text = run("modelname=1&W=1000&Q=4520&F=0.5&P0=101325&P1=0.01&P2=0.01&P3=100").toString();
		// Each entry prints as insert_model.<key>.value="<v>"; on its own line. 建筑破坏半径 is readable
		// through getValue in cpeBlast, yet it is absent from this text.
		assertTrue(text.contains("insert_model.r1.value=\"13.6\";\n"));
		assertFalse(text.contains("建筑破坏半径"));
		Properties pro = new Properties();
		pro.setProperty("建筑", "1");
		// TESTResult prints a Chinese key unchanged.
		assertEquals("insert_model.建筑.value=\"1\";\n", new TESTResult(pro).toString());
	}

	@Test
	public void registrationRefusesWithoutFile() throws Exception {
		try {
			new KeyReader(true);
			fail();
		} catch (Exception e) {
		}
		try {
			// A two-line stream read with pom.xml must be refused and must leave initboolean
			// false.
			new KeyReader("pom.xml").readSNFile(new ByteArrayInputStream("a\nb\n".getBytes()));
			fail();
		} catch (Exception e) {
		}
		assertFalse(KeyReader.initboolean);
		try {
			// Missing files must surface as FileNotFoundException, for both KeyReader and
			// ClassWriter.
			new KeyReader("no/such/sn.bat");
			fail();
		} catch (FileNotFoundException e) {
		}
		try {
			new ClassWriter("bleve");
			fail();
		} catch (FileNotFoundException e) {
		}
	}
}
