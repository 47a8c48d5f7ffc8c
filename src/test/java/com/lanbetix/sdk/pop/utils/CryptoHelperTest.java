/*
 * Tests CryptoHelper's failure path for a null constructor argument, and its hex encoding of bytes
 * at the edges of the signed byte range.
 */
package com.lanbetix.sdk.pop.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CryptoHelperTest {

	@Test
	public void failedEncryptionGivesNoPlaintext() {
		CryptoHelper crypto = new CryptoHelper(null);
		// A failure must come back as null for both the byte and the hex form.
		assertNull(crypto.encrypt("hello".getBytes()));
		assertNull(crypto.encryptToHex("hello"));
	}

	@Test
	public void hexKeepsTwoDigitsForSmallAndNegativeBytes() throws Exception {
		byte[] bytes = { 0, 10, 15, 16, -1, -128 };
		// -1 and -128 must give ff and 80 with no sign-extended prefix, and 10 must keep its
		// leading zero as 0a.
		assertEquals("000a0f10ff80", CryptoHelper.bytesToHex(bytes));
		assertArrayEquals(bytes, CryptoHelper.hexToBytes(CryptoHelper.bytesToHex(bytes)));
	}
}
