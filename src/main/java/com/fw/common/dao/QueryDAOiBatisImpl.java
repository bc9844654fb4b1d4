/*
 * Runs named iBatis SQL map statements through the Spring SqlMapClientTemplate inherited from
 * SqlMapClientDaoSupport and returns the rows as one object, a typed array or a list. The Map
 * methods delegate to the generic Object methods with Map as the type, and the ranged overloads
 * pass a skip count and row limit to queryForList. page joins a ranged list query with a second
 * count statement into a Page.
 */
package com.fw.common.dao;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.springframework.orm.ibatis.SqlMapClientTemplate;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * QueryDAOiBatisImpl.
 * 
 */
public class QueryDAOiBatisImpl extends SqlMapClientDaoSupport implements QueryDAO
{

	/**
	 * @see QueryDAO#executeForMap(String, Object)
	 */
	@SuppressWarnings(value = "unchecked")
	public Map<String, Object> executeForMap(String sqlID, Object bindParams)
	{
		// The row comes back as a Map only if the statement yields one; any other result type
		// gives null through executeForObject.
		return executeForObject(sqlID, bindParams, Map.class);
	}

	/**
	 * @see QueryDAO#executeForMapArray(String, Object)
	 */
	@SuppressWarnings(value = "unchecked")
	public Map<String, Object>[] executeForMapArray(String sqlID, Object bindParams)
	{
		return (Map<String, Object>[]) executeForObjectArray(sqlID, bindParams,
				Map.class);
	}

	/**
	 * @see QueryDAO#executeForMapArray(String, Object, int, int)
	 */
	@SuppressWarnings(value = "unchecked")
	public Map<String, Object>[] executeForMapArray(String sqlID, Object bindParams,
			int beginIndex, int maxCount)
	{
		return (Map<String, Object>[]) executeForObjectArray(sqlID, bindParams,
				Map.class, beginIndex, maxCount);
	}

	/**
	 * @see QueryDAO#executeForMapList(String, Object)
	 */
	@SuppressWarnings(value = "unchecked")
	public List<Map<String, Object>> executeForMapList(String sqlID, Object bindParams)
	{
		return executeForObjectList(sqlID, bindParams);
	}

	/**
	 * @see QueryDAO#executeForMapList(String, Object, int, int)
	 */
	@SuppressWarnings(value = "unchecked")
	public List<Map<String, Object>> executeForMapList(String sqlID, Object bindParams,
			int beginIndex, int maxCount)
	{
		return executeForObjectList(sqlID, bindParams,
				beginIndex, maxCount);
	}

	/**
	 * @see QueryDAO#executeForObject(String, Object, Class)
	 */

	public <E> E executeForObject(String sqlID, Object bindParams, Class clazz)
	{
		SqlMapClientTemplate sqlMapTemp = getSqlMapClientTemplate();

		E rtObj = null;
		// A null result, such as when no row matches, skips the cast below, so null is returned.
		Object obj = sqlMapTemp.queryForObject(sqlID, bindParams);
		
		try
		{
			if (clazz != null && obj!=null)
			{
				// Class.cast checks the runtime type; a mismatch throws ClassCastException, which
				// is swallowed so null is returned, and a null clazz also gives null.
				rtObj = (E) clazz.cast(obj);
			}
		}
		catch (ClassCastException e)
		{
			// do nothing
		}

		return rtObj;
	}

	/**
	 * @see QueryDAO#executeForObjectArray(String, Object, Class)
	 */
	@SuppressWarnings(value = "unchecked")
	public <E> E[] executeForObjectArray(String sqlID, Object bindParams, Class clazz)
	{
		SqlMapClientTemplate sqlMapTemp = getSqlMapClientTemplate();
		List<E> list = sqlMapTemp.queryForList(sqlID, bindParams);
		// The array has clazz as its component type and exactly list.size() slots, so toArray
		// fills this same array instead of allocating one; clazz must be a reference type, as a
		// primitive array cannot be cast to Object[].
		Object[] rtArray = (Object[]) Array.newInstance(clazz, list.size());
		try
		{
			// A row not assignable to clazz raises ArrayStoreException, which is ignored, so the
			// array is still returned.
			list.toArray(rtArray);
		}
		catch (ArrayStoreException e)
		{
			// do nothing here
		}
		return (E[]) rtArray;
	}

	/**
	 * @see QueryDAO#executeForObjectArray(String, Object, Class, int, int)
	 */
	@SuppressWarnings(value = "unchecked")
	public <E> E[] executeForObjectArray(String sqlID, Object bindParams, Class clazz,
			int beginIndex, int maxCount)
	{
		SqlMapClientTemplate sqlMapTemp = getSqlMapClientTemplate();
		// beginIndex rows are skipped and at most maxCount are read, e.g. 20 and 10 give the 21st
		// to 30th rows.
		List<E> list = sqlMapTemp.queryForList(sqlID, bindParams, beginIndex, maxCount);
		Object[] rtArray = (Object[]) Array.newInstance(clazz, list.size());
		try
		{
			list.toArray(rtArray);
		}
		catch (ArrayStoreException e)
		{
			// do nothing here
		}
		return (E[]) rtArray;
	}

	/**
	 * @see QueryDAO#executeForObjectList(String, Object)
	 */
	public <E> List<E> executeForObjectList(String sqlID, Object bindParams)
	{
		SqlMapClientTemplate sqlMapTemp = getSqlMapClientTemplate();
		return sqlMapTemp.queryForList(sqlID, bindParams);
	}

	/**
	 * @see QueryDAO#executeForObjectList(String, Object, int, int)
	 */
	public <E> List<E> executeForObjectList(String sqlID, Object bindParams,
			int beginIndex, int maxCount)
	{
		
		SqlMapClientTemplate sqlMapTemp = getSqlMapClientTemplate();
		return sqlMapTemp.queryForList(sqlID, bindParams, beginIndex, maxCount);
	}

	/**
	 * @see com.fw.common.dao.QueryDAO#page(java.lang.String, java.lang.Object,
	 *      com.fw.common.dao.Rule)
	 */
	@SuppressWarnings(value = "unchecked")
	public <T> Page<T> page(String sqlID, Object bindParams, Rule rule)
			throws DAOException
	{
		// The Rule's first result and max results both set up the Page and bound the list query
		// below.
		Page page = new Page(rule.getFirstResult(), rule.getMaxResults());
		List list = executeForObjectList(sqlID, bindParams, rule.getFirstResult(), rule
				.getMaxResults());
		// The total comes from a separate statement named by appending COUNT to sqlID, e.g.
		// findUser becomes findUserCOUNT, run with the same bindParams.
		int total = executeForObject(sqlID + "COUNT", bindParams, Integer.class);
		
		page.setTotal(total);
		page.setUserObjects(list);
		return page;
	}

}
