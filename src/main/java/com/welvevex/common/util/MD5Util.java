/*
 * Hashes a string with MD5 and rethrows any checked failure as a RuntimeException.
 */
package com.welvevex.common.util;

import java.security.MessageDigest;

public class MD5Util {

	/**
	 * 返回字符串（UTF-8）MD5摘要的小写十六进制形式
	 */
	public static String MD5Encode(String origin) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(origin.getBytes("UTF-8"));
			StringBuffer sb = new StringBuffer();
			for (byte b : digest) {
				// Or-ing with 0x100 forces three hex digits, and dropping the first keeps any
				// leading zero: byte 0x0a becomes "10a", then "0a".
				sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
