/*
 * Hands out a new GenericXMLDAOImpl on every call, so callers depend only on the interface.
 */
package com.fw.common.xmldao;

public class GenericXMLDAOFactory {

	public static GenericXMLDAO newGenericXMLDAO() {
		return new GenericXMLDAOImpl();
	}

}
