/*
 * Creating a Secret only prints a fixed line; both models' getResult methods create one before
 * computing.
 */
package com.ay.model.secret;

public class Secret {

	public Secret(){
		System.out.println("运算");
}
}
