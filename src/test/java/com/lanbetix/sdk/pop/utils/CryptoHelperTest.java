package com.lanbetix.sdk.pop.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CryptoHelperTest {

	@Test
	public void textComesBackWithTheDefaultKeyAndWithOwnKey() {
		for (CryptoHelper crypto : new CryptoHelper[] { new CryptoHelper(), new CryptoHelper("own key") }) {
			assertEquals("hello", crypto.decryptFromHex(crypto.encryptToHex("hello")));
			assertArrayEquals("hello".getBytes(), crypto.decrypt(crypto.encrypt("hello".getBytes())));
		}
	}

	@Test
	public void hexKeepsTwoDigitsForSmallAndNegativeBytes() throws Exception {
		byte[] bytes = { 0, 10, 15, 16, -1, -128 };
		assertEquals("000a0f10ff80", CryptoHelper.bytesToHex(bytes));
		assertArrayEquals(bytes, CryptoHelper.hexToBytes(CryptoHelper.bytesToHex(bytes)));
		CryptoHelper crypto = new CryptoHelper();
		assertEquals("hi\n", crypto.decryptFromHex(crypto.encryptToHex("hi\n")));
	}
}
