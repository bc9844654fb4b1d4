/*
 * Permission check that grants every request, ignoring both the request and the response.
 */
package com.fw.common.permission;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DefaultPermission extends Permission {
	public boolean hasPermission(HttpServletRequest request, HttpServletResponse response) {
		return true;
	}

}
