/*
 * Contract for a model: it takes its inputs as Properties and reports a Result.
 */
package com.ay.model;

import java.io.Serializable;
import java.util.Properties;

public interface Model extends Serializable {
	public void setProperties(Properties pro) throws NoEnoughParameter;
	public Result getResult();
}
