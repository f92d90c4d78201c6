/*
 * Wraps a model's output Properties for key lookup and for rendering as text lines.
 */
package com.ay.model;

import java.util.Enumeration;
import java.util.Properties;

public abstract class Result {
	protected Properties pro;

	protected Result(Properties pro) {
		this.pro = pro;
	}

	public String getValue(String key) {
		return pro.getProperty(key);
	}

	public String toString() {
		String str = "";
		for (Enumeration e = pro.propertyNames(); e.hasMoreElements();) {
			String name = e.nextElement().toString();

			int c = (int) name.charAt(0);
			// Only keys whose first character is a to z (97 to 122) are written out, so BLEVE's r1
			// or n1 appear but its Chinese-named keys do not.
			if (c >= 97 && c <= 122) {
				str += ("insert_model." + name + ".value=" + "\"" + pro
						.getProperty(name) + "\";\n");
			}
		}
		return str;
	}

	public Properties getPropertes() {
		return pro;
	}

	public Enumeration propertyNames() {
		return pro.propertyNames();
	}
}
