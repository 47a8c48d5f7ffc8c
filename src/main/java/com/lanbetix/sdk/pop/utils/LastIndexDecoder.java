/*
 * Checks a path with File.isFile, so a directory or a missing path gives false.
 */
package com.lanbetix.sdk.pop.utils;

import java.io.File;

public final class LastIndexDecoder {

	// Whether the file at that path is there
	public static boolean isFileAvailable(final String path) {
		return new File(path).isFile();
	}
}
