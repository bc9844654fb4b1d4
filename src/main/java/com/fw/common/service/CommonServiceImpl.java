/*
 * Generic CRUD service that forwards each call unchanged to the DomainDAO fetched through getDao,
 * so results and exceptions come from that DAO.
 */
package com.fw.common.service;

import com.fw.common.dao.Page;
import com.fw.common.dao.Rule;
import com.fw.common.exception.PlatformException;

import java.io.Serializable;
import java.util.List;

/**
 * 实现CommonService
 * 
 *
 */
public class CommonServiceImpl<T>  extends  AbstactBaseServiceImpl implements CommonService<T> {
	
	@Override
	public T create(T object) throws PlatformException{
		// Returns whatever the DAO's save returns, which callers receive as the stored object.
		return getDao().save(object);
	}

	@Override
	public T update(T object) throws PlatformException{
		 return getDao().update(object);
	}

	@Override
	public T delete(T object) throws PlatformException{
		return getDao().delete(object);
	}

	@Override
	public T delete(Class clazz, Serializable id) throws PlatformException{
		return getDao().delete(clazz, id);
	}

	@Override
	public T get(Class clazz, Serializable id) throws PlatformException{
		return getDao().get(clazz, id);
	}

	@Override
	public void deleteAll(Class clazz) throws PlatformException{
		getDao().deleteAll(clazz);
		
	}

	@Override
	public List<T> getAll(Class clazz) throws PlatformException{
		// getAll maps to the DAO's listAll, and query maps to its list with the given Rule.
		return getDao().listAll(clazz);
	}

	@Override
	public List<T> query(Class clazz, Rule rule) throws PlatformException{
    	return getDao().list(clazz, rule);
	}

	@Override
	public String getIdName(Class clazz) throws PlatformException{
		return getDao().getIdName(clazz);
	}

	@Override
	public Page pageByHQL(String hql, String[] name, Object[] params,
			int offset, int pageSize) throws PlatformException {
		// offset and pageSize go straight to the DAO, which does the paging.
		return getDao().pageByHQL(hql, name, params, offset, pageSize);
		
	}

	@Override
	public int executeUpdate(String hql, Object... params) throws PlatformException{
		// Returns the DAO's int result; params are passed on as given.
		return getDao().executeUpdate(hql, params);
	}

}
