/*
 * Signals user-related failures by numeric code and message arguments, including a code for a
 * username already taken.
 */
package com.welvevex.common.user.exception;

import com.fw.common.exception.PlatformException;

public class UserException extends PlatformException {
	private static final long serialVersionUID = 4016714712763955095L;
	
	public static final long USER_EXCEPTION_USERNAME_UNIQUE = 8700;
	
	public UserException(long code, Object... args) {
		super(code, args);
	}
}
