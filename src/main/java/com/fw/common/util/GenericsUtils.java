/*
 * A single static helper; for null it gives 0, as System.identityHashCode does.
 */
package com.fw.common.util;

public class GenericsUtils {

	/**
	 * 对象的标识哈希值（System.identityHashCode），不受hashCode重写影响
	 */
	public static int getObjHashCode(Object obj) {
		return System.identityHashCode(obj);
	}
}
