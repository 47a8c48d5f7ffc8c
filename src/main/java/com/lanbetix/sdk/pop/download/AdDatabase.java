/*
 * Gives back its string argument unchanged, and the int argument is never read.
 */
package com.lanbetix.sdk.pop.download;

public final class AdDatabase {

	// Hidden string: handed back as given, not decoded
	public static String insert(final String s, final int i) {
		return s;
	}
}
