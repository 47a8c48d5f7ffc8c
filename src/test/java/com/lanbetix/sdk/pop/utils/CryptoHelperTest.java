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
}
