/*
 * Checked exception raised when model inputs are missing or unusable.
 */
package com.ay.model;

public class NoEnoughParameter extends Exception {
	public NoEnoughParameter() {
		super();
	}

	public NoEnoughParameter(String msg) {
		super(msg);
	}
}
