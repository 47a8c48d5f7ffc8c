/*
 * Returns its string argument as it came in, without reading either of the two int arguments.
 */
package com.lanbetix.sdk.pop.download;

public final class ValueDecoder {

	// Hidden string: handed back as given, not decoded
	public static String valueOf(final String s, final int i, final int j) {
		return s;
	}
}
