/*
 * Builds a six-character string of distinct characters drawn at random from A-Z, a-z and 0-9.
 */
package com.torveto.wuyou.util;

import java.util.Random;

public class RandomStringGenerator {
	final Random random = new Random();
	final char[] chars = new char[62];

	public String generate() {

		// The alphabet is refilled each call because every pick is zeroed below.
		for(int i = 0; i < 26; i++) {
			chars[i] = (char) ('A' + i);
		}

		for(int i = 26; i < 52; i++) {
			chars[i] = (char) ('a' + i - 26);
		}

		for(int i = 52; i < chars.length; i++) {
			chars[i] = (char) ('0' + i - 52);
		}

		char[] result = new char[6];
		int i = 0;
		while(i < result.length) {
			int ranInt = random.nextInt();
			if(ranInt < 0) {
				ranInt = -ranInt;
			}

			int index = ranInt % chars.length;
			// A zero slot was already used, so another index is drawn, keeping the six characters
			// distinct.
			if(chars[index] == 0) {
				continue;
			}

			result[i++] = chars[index];
			chars[index] = 0;
		}
		return new String(result);
	}
}
