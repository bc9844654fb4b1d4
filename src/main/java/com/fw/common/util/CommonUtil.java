/*
 * Deep-copies an object by serializing it to bytes and deserializing them with
 * SerializationHelper, turning any failure into an unchecked RuntimeException with a fixed
 * message.
 */
package com.fw.common.util;

import org.jboss.mx.util.SerializationHelper;

public class CommonUtil {
	
	/**
	 * 对象完全复制
	 * @param src
	 * @return
	 * @throws RuntimeException
	 */
	public static Object clone(Object src) throws RuntimeException {
		try {
			byte[] mem = SerializationHelper.serialize(src);
			return SerializationHelper.deserialize(mem);
		} catch (Exception exe) {
			throw new RuntimeException("clone error");
		}
	}
}
