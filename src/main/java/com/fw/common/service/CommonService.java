package com.fw.common.service;

import com.fw.common.dao.Page;
import com.fw.common.dao.Rule;
import com.fw.common.exception.PlatformException;

import java.io.Serializable;
import java.util.List;

/**
 * Generic CRUD and query contract over one entity type, with failures reported as
 * PlatformException.
 */
public interface CommonService<T> extends AbstactBaseService{

	/**
	 * 保存对象并返回保存后的对象
	 * 
	 * @param object对象
	 * @return Object 保存后的对象
	 */
	public T create(T object) throws PlatformException;

	/**
	 * 在数据库中更新对象
	 * 
	 * @param object对象
	 *            ：包含的属性即为待更新字段的值
	 * @return Object : 当前对象在数据库中的值
	 */
	public T update(T object) throws PlatformException;

	/**
	 * 从数据库中删除对象
	 * 
	 * @param object
	 *            对象
	 * @return Object 被删除的对象
	 */
	public T delete(T object) throws PlatformException;

	/**
	 * 从数据库中删除数据 <br/>
	 * 根据对象Class和对象id<br/>
	 * 
	 * @param clazz
	 * @param id
	 * @return Object 被删除的对象
	 */
	public T delete(Class clazz, Serializable id) throws PlatformException;

	/**
	 * 根据主键，取得 PersistentInstance 对象
	 * 
	 * @param id
	 *            对象的标识
	 * @param clazz
	 *            对象类型
	 * @return 查询到的对象
	 */
	public T get(Class clazz, Serializable id) throws PlatformException;

	/**
	 * 删除对应该Class的表中的所有对象。
	 * 
	 * @param Class
	 *            clazz
	 */
	public void deleteAll(Class clazz) throws PlatformException;

	/**
	 * 返回该clazz对应在表内的所有数据。
	 * 
	 * @param Class
	 *            clazz
	 * @return 对象集合
	 */
	public List<T> getAll(Class clazz) throws PlatformException;

	/**
	 * 根据规则查询
	 * 
	 * @param Class
	 *            clazz
	 * @param Rule
	 *            rule 规则
	 * @return 对象集合
	 */
	public List<T> query(Class clazz, Rule rule) throws PlatformException;

	/**
	 * 返回表的主键字段名称
	 * 
	 * @param Class
	 *            clazz
	 */
	public String getIdName(Class clazz) throws PlatformException;

	/**
	 * 删除，修改对象使用HQL语句执行，通常用于批量操作
	 * 
	 * @param hql
	 *            语句中的参数通过 ‘？’作为占位符，填充的值使用参数列表
	 */
	public int executeUpdate(String hql, Object... params)
			throws PlatformException;

	/**
	 * 分页查询HQL
	 * 
	 * @param hql
	 *            HQL
	 * @param name
	 *            参数名
	 * @param param
	 *            参数值
	 * @param 起始数量
	 *            ：即当前记录数
	 * @param 限定数量
	 *            ：最多显示记录条数
	 * @return Page 分页类
	 */
	public Page pageByHQL(String hql, String[] name, Object[] params,
			int offset, int pageSize) throws PlatformException;
}
