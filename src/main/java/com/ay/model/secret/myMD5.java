/*
 * Hashes a string with MD5 into 32 lowercase hex digits.
 */
package com.ay.model.secret;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class myMD5 {
	/**
	 * 字符串的MD5，32位十六进制
	 */
	public String getMD5ofStr(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes());
			// Signum 1 keeps the number non-negative, and %032x restores leading zeros that
			// BigInteger drops.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e.toString());
		}
	}
}
