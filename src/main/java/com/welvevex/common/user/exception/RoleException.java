/*
 * Signals role failures by numeric code; RoleServiceImpl raises the name code when a role name
 * would be duplicated.
 */
package com.welvevex.common.user.exception;

import com.fw.common.exception.PlatformException;

public class RoleException extends PlatformException{
	
	private static final long serialVersionUID = -619120698282042650L;
	
	public static final long ROLE_EXCEPTION_ROLENAME_UNIQUE = 8650;
	
	public RoleException(long code, Object... args) {
		super(code, args);
	}
}
