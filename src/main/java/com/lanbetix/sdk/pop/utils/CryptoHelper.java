/*
 * Encrypts and decrypts strings and bytes with a symmetric key built from the first eight bytes of
 * a key string, and turns the results to and from lowercase hex text. The key is set once in the
 * constructor. The hex variants chain bytes-to-hex with encrypt, and hex-to-bytes with decrypt.
 * Failures are swallowed: encryption gives null, and decryption hands back its input.
 */
package com.lanbetix.sdk.pop.utils;

import com.lanbetix.sdk.pop.AdManager;
import com.lanbetix.sdk.pop.download.AdDatabase;
import com.lanbetix.sdk.pop.download.ValueDecoder;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoHelper {
	private Key key;

	public CryptoHelper() {
		// The default key material comes from AdManager.subSequence.
		this(AdManager.subSequence("", 2));
	}

	public CryptoHelper(final String s) {
		// If key building fails, key stays null and every later encrypt or decrypt call fails
		// inside its own catch.
		try {
			key = generateKey(s.getBytes());
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each byte becomes two lowercase hex digits. For example, -1 plus 256 is 255, which gives
	 * "ff", and 10 gets a leading zero to give "0a". The loop adds 256 at most once, since bytes
	 * never go below -128.
	 */
	public static String bytesToHex(final byte[] bs) throws Exception {
		final int len = bs.length;
		final StringBuffer stringBuffer = new StringBuffer(len << 1);
		int d;
		for (int i = 0; i < len; i++) {
			d = bs[i];
			while (d < 0) {
				d = d + 256;
			}
			if (d < 16) {
				stringBuffer.append("0");
			}
			stringBuffer.append(Integer.toString(d, 16));
		}
		return stringBuffer.toString();
	}

	/**
	 * Each pair of characters is parsed in base 16 and cast to a byte, so "0aff" gives {10, -1}.
	 * An odd-length string makes the last new String call throw an index exception.
	 */
	public static byte[] hexToBytes(final String s) throws Exception {
		final byte[] src = s.getBytes();
		final int len = src.length;
		final byte[] dest = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			final String str = new String(src, i, 2);
			dest[i / 2] = (byte) Integer.parseInt(str, 16);
		}
		return dest;
	}

	// Uses the first 8 bytes of the input as the key material
	private Key generateKey(final byte[] keyMaterial) throws Exception {
		// Key material shorter than eight bytes is zero-padded. The algorithm name comes from
		// AdDatabase.insert, which decrypt also uses for its transformation.
		final byte[] keyBytes = new byte[8];
		for (int i = 0; i < keyMaterial.length && i < keyBytes.length; i++) {
			keyBytes[i] = keyMaterial[i];
		}
		return new SecretKeySpec(keyBytes, AdDatabase.insert("", 2));
	}

	/**
	 * Returns null if encryption or hex conversion fails. value.getBytes uses the platform default
	 * charset.
	 */
	public String encryptToHex(final String value) {
		String encValue = null;
		try {
			encValue = bytesToHex(encrypt(value.getBytes()));
		} catch (final Exception e) {
		}
		return encValue;
	}

	public byte[] encrypt(final byte[] value) {
		byte[] encValue = null;
		try {
			// The encryption transformation name comes from ValueDecoder.valueOf.
			final Cipher ecipher = Cipher.getInstance(ValueDecoder.valueOf("", 6, 88));
			ecipher.init(Cipher.ENCRYPT_MODE, key);
			encValue = ecipher.doFinal(value);
		} catch (final Exception e) {
		}
		return encValue;
	}

	public String decryptFromHex(final String value) {
		// On any failure, such as bad hex or a wrong key, the original hex string is returned
		// unchanged.
		String decrypedValue = value;
		try {
			decrypedValue = new String(decrypt(hexToBytes(value)));
		} catch (final Exception e) {
		}
		return decrypedValue;
	}

	public byte[] decrypt(final byte[] value) {
		// Starts as the input, so a failed decrypt returns the ciphertext bytes as they were.
		byte[] decValue = value;
		try {
			final Cipher dcipher = Cipher.getInstance(AdDatabase.insert("", 2));
			dcipher.init(Cipher.DECRYPT_MODE, key);
			decValue = dcipher.doFinal(value);
		} catch (final Exception e) {
		}
		return decValue;
	}
}
