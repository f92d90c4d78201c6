/*
 * Renders a Result's properties as lines of script-style assignments.
 */
package com.ay.model.test;

import com.ay.model.Result;

import java.util.Enumeration;
import java.util.Properties;

public class TESTResult extends Result {
	public TESTResult(Properties pro) {
		super(pro);
	}
	public String toString() {
		String text = "";
        for (Enumeration e = pro.propertyNames(); e.hasMoreElements();) {
            String name = e.nextElement().toString();
            // For example, key n1 with value 4.0 becomes insert_model.n1.value="4.0"; the line
            // order follows propertyNames, which Properties does not sort.
            text += "insert_model." + name + ".value=\"" + pro.getProperty(name) +"\";\n";
        }
        return text;
	}

}
