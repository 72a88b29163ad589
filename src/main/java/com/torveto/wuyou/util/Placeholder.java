package com.torveto.wuyou.util;

/**
 * Empty package-private class with only a no-argument constructor.
 */
class Placeholder {
	Placeholder() {
	}
}
