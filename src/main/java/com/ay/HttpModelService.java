/*
 * Collects model parameters from an HTTP request or a Properties object, then getResult turns the
 * numeric modelname into a factory, builds a model from the other parameters and returns that
 * model's result.
 */
package com.ay;

import com.ay.model.ModeFactoryBuilder;
import com.ay.model.Model;
import com.ay.model.ModelFactory;
import com.ay.model.NoEnoughParameter;
import com.ay.model.NoSupportModel;
import com.ay.model.Result;

import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

public class HttpModelService {
	private Properties paremetes = null;
	private String modelname = null;

	public HttpModelService(HttpServletRequest request) throws Exception {
		paremetes = new Properties();
		for (Enumeration e = request.getParameterNames(); e.hasMoreElements();) {
			String pname = (String) e.nextElement();
			if (pname.equals("modelname")) {
				// Each value is turned back into the ISO-8859-1 bytes it was read as and decoded
				// again as GB2312, and modelname is held apart and never passed to the model.
				modelname = new String(request.getParameter(pname)
						.getBytes("iso8859-1"), "gb2312");
				continue;
			}
			String pvalue = new String(request.getParameter(pname).getBytes(
					"iso8859-1"), "gb2312");
			paremetes.put(pname, pvalue);
		}
	}

	public HttpModelService(Properties pro) throws Exception {
		modelname = pro.getProperty("modelname", "-1");
		// The caller's own object loses this key, because that same object becomes the model's
		// parameter set.
		pro.remove("modelname");
		paremetes = pro;

	}

	public Result getResult() throws NoSupportModel, InstantiationException,
			IllegalAccessException, NoEnoughParameter {
		if (modelname != null) {
			System.out.println(modelname + "input test" +
							paremetes);
			ModelFactory factory;
			try {
				// A name that is not an integer becomes NoSupportModel, and any integer outside 0
				// to 5 falls through to the test factory.
				factory = new ModeFactoryBuilder()
						.newModeFactory(Integer.parseInt(modelname));
			} catch (NumberFormatException e) {
				throw new NoSupportModel(modelname);
			}
			Model model = factory.newModel(paremetes);
			Result result = model.getResult();
			return result;
		} else
			throw new NoSupportModel("没有指定模型名称");
	}
}
