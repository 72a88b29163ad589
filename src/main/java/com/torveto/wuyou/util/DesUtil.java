/*
 * DES-CBC encrypts bytes or a string and returns Base64-encoded output, using the key string's
 * bytes as both the key and the IV.
 */
package com.torveto.wuyou.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {

	/**
	 * Encodes the input with the platform default charset and returns the Base64 text as a String.
	 */
	public static String encrypt(String encryptKey, String encryptString)
			throws Exception {
		return new String(encryptBytes(encryptKey, encryptString.getBytes()));
	}

	public static byte[] encryptBytes(String encryptKey, byte[] encryptByte)
			throws Exception {
		try {
			// The key string must encode to exactly 8 bytes: DESKeySpec needs at least 8, and the
			// same bytes serve as the CBC IV, which DES requires to be 8 long.
			DESKeySpec desKeySpecn = new DESKeySpec(encryptKey.getBytes());
			SecretKey secretKey = SecretKeyFactory.getInstance("DES")
					.generateSecret(desKeySpecn);
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			IvParameterSpec iv = new IvParameterSpec(encryptKey.getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
			// Base64.DEFAULT wraps lines, so the output ends with a newline.
			return Base64.encode(cipher.doFinal(encryptByte), Base64.DEFAULT);
		} catch (Exception e) {
			throw new Exception(e);
		}

	}
}
