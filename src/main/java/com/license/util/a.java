package com.license.util;

import java.util.Base64;

/**
 * Decodes the Base64 text that the licence key and the licence file are stored in.
 */
public class a {

	/**
	 * Decodes Base64 text; line breaks in it are skipped.
	 */
	public static byte[] a(String text) {
		return Base64.getMimeDecoder().decode(text);
	}
}
