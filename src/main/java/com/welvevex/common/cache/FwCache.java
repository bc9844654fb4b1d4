/*
 * Lazily created singleton with no state, built once by double-checked locking.
 */
package com.welvevex.common.cache;

public class FwCache {
	/**
	 * volatile makes the fully constructed instance visible to threads that skip the lock.
	 */
	private volatile static FwCache fwCache;

	private FwCache() {
	}

	public static FwCache getFwCache() {
		if (fwCache == null) {
			synchronized (FwCache.class) {
				if (fwCache == null) {
					fwCache = new FwCache();

				}
			}
		}
		return fwCache;
	}

}
