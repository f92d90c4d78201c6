/*
 * Checked exception whose message wraps the requested model name in fixed text.
 */
package com.ay.model;

public class NoSupportModel extends Exception {
	public NoSupportModel(String msg) {
		super("该模型 " + msg + " 不被支持");
	}
}
