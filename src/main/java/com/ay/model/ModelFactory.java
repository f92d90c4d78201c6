/*
 * Builds a model from Properties; sec is implicitly static final and always false.
 */
package com.ay.model;

import java.util.Properties;

public interface ModelFactory {
	public boolean sec=false;
	Model newModel(Properties pro) throws NoSupportModel, NoEnoughParameter;
}
