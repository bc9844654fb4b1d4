/*
 * Contract for loading and saving objects as XML files, using either data file names derived from
 * the class or names the caller supplies.
 */
package com.fw.common.xmldao;

public interface GenericXMLDAO {

	public abstract Object load(Class clz);

	public abstract Object load(Class clz, String dataFileName);

	public abstract void save(Object obj);

	public abstract void save(Object obj, String dataFileName);

}
