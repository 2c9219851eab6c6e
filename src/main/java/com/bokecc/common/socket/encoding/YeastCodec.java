/*
 * Encodes and decodes non-negative longs as strings over a 64-character alphabet, and builds
 * time-based IDs from the current millisecond, adding a counter when one millisecond is used more
 * than once.
 */
package com.bokecc.common.socket.encoding;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class YeastCodec {
	public static char alphabet[] = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();
	public static int length = alphabet.length;
	/**
	 * Reverse lookup from each alphabet character to its digit value, filled once by the static
	 * block below.
	 */
	public static Map<Character, Integer> map = new HashMap<Character, Integer>(length);
	static {
		for (int i = 0; i < length; i++) {
			map.put(alphabet[i], i);
		}
	}

	public static long decode(String str) {
		char[] chars = str.toCharArray();
		long num = 0;
		for (char c : chars) {
			// Example: "11" gives 1*64+1 = 65. A character outside the alphabet looks up null and
			// fails on unboxing.
			num = num * length + map.get(c);
		}
		return num;
	}

	public static String encode(long num) {
		StringBuilder sb = new StringBuilder();
		// The do-while means 0 encodes as "0", not "".
		do {
			sb.insert(0, alphabet[(int) (num % length)]);
			num /= length;
		} while (num > 0);
		return sb.toString();
	}

	public static int seed = 0;
	public static String prev;

	/**
	 * 根据当前时间生成编码，同一时间内重复调用时追加递增序号
	 */
	public static String yeast() {
		String now = encode(new Date().getTime());

		// A new millisecond resets the counter and returns the bare time; repeats in the same
		// millisecond give now+".0", then now+".1", and so on.
		if (!now.equals(prev)) {
			seed = 0;
			prev = now;
			return now;
		}

		return now + "." + encode(seed++);
	}
}
