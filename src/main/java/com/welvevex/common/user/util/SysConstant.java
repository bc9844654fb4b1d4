/*
 * Shared string keys for the user entity, i18n, privileges and create/update modes.
 */
package com.welvevex.common.user.util;

public interface SysConstant {

	public String USER_ENTITY_NAME = "SysUser";
	public String I18N = "I18N";
	public String PRIVILEGES = "privileges";
	public String CREATE = "create";
	public String UPDATE = "update";
}
