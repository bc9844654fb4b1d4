/*
 * Signals privilege-related failures as a numeric code plus optional message arguments, passed
 * straight to the platform exception.
 */
package com.welvevex.common.user.exception;

import com.fw.common.exception.PlatformException;

public class PriException extends PlatformException {

	private static final long serialVersionUID = -1615058276535572407L;
	/**
	 * 权限名唯一
	 */
	public static final long PRI_EXCEPTION_PRINAME_UNIQUE = 8600;
	
	public PriException(long code, Object...args) {
		super(code,args);
	}	
}
