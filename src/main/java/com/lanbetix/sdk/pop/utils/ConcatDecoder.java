/*
 * Returns the string argument as is, and both leading ints go unread.
 */
package com.lanbetix.sdk.pop.utils;

public final class ConcatDecoder {

	// Hidden string: handed back as given, not decoded
	public static String concat(final int i, final int j, final String s) {
		return s;
	}
}
