package com.fw.common.dao;

import java.io.Serializable;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.orm.hibernate3.HibernateTemplate;

/**
 * <p />
 * <b>Description:</b><br>
 * 定义数据库访问层基本的访问方法
 * <p />
 *
 */
public interface DomainDAO {
    
    /**
     * 保存单个对象
     * 
     * <p />
     * <b>函数名称：</b>save:
     * <p />
     * <b>说明:</b>
     *
     * @param object
     * @return
     * @throws DAOException
     */
    <T> T save(T object) throws DAOException;
    
    
    /**
     * 保存对象集合
     * 
     * <p />
     * <b>函数名称：</b>save:
     * <p />
     * <b>说明:</b>
     *
     * @param <T>
     * @param objects
     * @throws DAOException
     */
    <T> void save(List<T> objects) throws DAOException;
    
    
    /**
     * 更新单个对象
     * 
     * <p />
     * <b>函数名称：</b>update:
     * <p />
     * <b>说明:</b>
     *
     * @param object
     * @return
     * @throws DAOException
     */
    <T> T update(T object) throws DAOException;
    
    
    /**
     * 更新对象集合
     * 
     * <p />
     * <b>函数名称：</b>update:
     * <p />
     * <b>说明:</b>
     *
     * @param <T>
     * @param objects
     * @throws DAOException
     */
    <T> void update(List<T> objects) throws DAOException;
    
    
    /**
	 * 
	 * <p /> <b>函数名称：</b>merge:merge session external objects to current session context
	 * <p /> <b>说明:</b>
	 * 
	 * @param <T>
	 * @param objects
	 * @throws DAOException
	 */
    <T> T merge(T objects) throws DAOException;
    
    
    /**
     * 删除单个对象
     * 
     * <p />
     * <b>函数名称：</b>delete:
     * <p />
     * <b>说明:</b>
     *
     * @param <T>
     * @param object
     * @return
     * @throws DAOException
     */
    <T> T delete(T object) throws DAOException;
    
    
    /**
     * 根据类和主键删除对象
     * 
     * <p />
     * <b>函数名称：</b>delete:
     * <p />
     * <b>说明:</b>
     *
     * @param <T>
     * @param clazz
     * @param id
     * @return
     * @throws DAOException
     */
    <T> T delete(Class clazz, Serializable id) throws DAOException;
    
    /**
     * 删除多个对象
     * 
     * <p />
     * <b>函数名称：</b>delete:
     * <p />
     * <b>说明:</b>
     *
     * @param <T>
     * @param objects
     * @throws DAOException
     */
    <T> void delete(List<T> objects) throws DAOException;
    
    
    /**
     * 根据主键查询对象
     * 
     * <p />
     * <b>函数名称：</b>get:
     * <p />
     * <b>说明:</b>
     *
     * @param <T>
     * @param clazz
     * @param id
     * @return
     * @throws DAOException
     */
    <T> T get(Class clazz, Serializable id) throws DAOException;
    
    
    /**
     * 列示出所有对象
     * 
     * <p />
     * <b>函数名称：</b>listAll:
     * <p />
     * <b>说明:</b>
     *
     * @param <T>
     * @return
     * @throws DAOException
     */
    <T> List<T> listAll(Class clazz) throws DAOException;
    
    
    /**
     * 取得所有集合的总数
     * 
     * <p />
     * <b>函数名称：</b>countAll:
     * <p />
     * <b>说明:</b>
     *
     * @return
     * @throws DAOException
     */
    int countAll(Class clazz) throws DAOException;
    
    
    /**
     * 删除所有对象
     * 
     * <p />
     * <b>函数名称：</b>deleteAll:
     * <p />
     * <b>说明:</b>
     *
     * @return
     * @throws DAOException
     */
    int deleteAll(Class clazz) throws DAOException;
    
    
    /**
     * 返回Sequence
     * 
     * <p />
     * <b>函数名称：</b>getSequenceNumber:
     * <p />
     * <b>说明:</b>
     *
     * @return
     * @throws DAOException
     */
    int getSequenceNumber() throws DAOException;
    
    
    /**
     * 返回JdbcTemplate
     * 
     * <p />
     * <b>函数名称：</b>getJdbcTemplate:
     * <p />
     * <b>说明:</b>
     *
     * @return
     * @throws DAOException
     */
    JdbcTemplate getJdbcTemplate() throws DAOException;
    
    
    /**
     * 返回HibernateTemplate
     * 
     * <p />
     * <b>函数名称：</b>getHibernateTemplate:
     * <p />
     * <b>说明:</b>
     *
     * @return
     * @throws DAOException
     */
    HibernateTemplate getHibernateTemplate() throws DAOException;
    
    
    /**
     * 按查询语句更新数据包的内容
     * 
     * <p />
     * <b>函数名称：</b>executeUpdate:
     * <p />
     * <b>说明:</b>
     *
     * @param queryString
     * @param values
     * @return
     * @throws DAOException
     */
    int executeUpdate(String queryString, Object... values) throws DAOException;
    
    
    /**
     * 
     * <p />
     * <b>函数名称：</b>executeUpdate:
     * <p />
     * <b>说明:</b>
     *
     * @param queryString
     * @param paramNames 命名参数
     * @param values 值
     * @return
     * @throws DAOException
     */
    int executeUpdate(String queryString, String[] paramNames, Object[] values) throws DAOException;
    
    
    /**
     * 返回query执行的返回列表
     * 
     * <p />
     * <b>函数名称：</b>list:
     * <p />
     * <b>说明:</b>
     *
     * @param <T>
     * @param clazz Package传组件
     * @param query 所有的查询条件都组装在query里返回一定的结果集
     * @return the list
     * @throws DAOException
     */
    <T> List<T> list(Class clazz, Rule query) throws DAOException;
    
    
    /**
     * 返回唯一的一个值,否则返回List.List.get(0)
     * 
     * <p />
     * <b>函数名称：</b>uniqueResult:
     * <p />
     * <b>说明:</b>
     *
     * @param clazz
     * @param query
     * @return
     * @throws DAOException
     */
    <T> T uniqueResult(Class clazz, Rule query) throws DAOException;
    
    
    /**
     * 得到结果的纪录总数
     * 
     * <p />
     * <b>函数名称：</b>count:
     * <p />
     * <b>说明:</b>
     *
     * @param clazz Package传组件
     * @param query 所有的查询条件都组装在query里返回一定的结果集
     * @return int
     * @throws DAOException
     */
    int count(Class clazz, Rule query) throws DAOException;
    
    
    /**
     * 
     * <p />
     * <b>函数名称：</b>delete:
     * <p />
     * <b>说明:</b>
     *
     * @param clazz
     * @param query
     * @return
     * @throws DAOException
     */
    int delete(Class clazz, Rule query) throws DAOException;
    
    
    /**
     * 根据查询引擎返回所需的结果集
     * 
     * <p />
     * <b>函数名称：</b>page:
     * <p />
     * <b>说明:</b>
     *
     * @param clazz
     * @param query
     * @return
     * @throws DAOException
     */
    <T> Page<T> page(Class clazz, Rule query) throws DAOException;
    
    
    /**
     * 返回主键属性名
     * 
     * <p />
     * <b>函数名称：</b>getIdName:
     * <p />
     * <b>说明:</b>
     *
     * @param clazz
     * @return
     */
    String getIdName(Class clazz);
    
    
    /**
     * 根据HQL语句分页查询
     * 
     * <p />
     * <b>函数名称：</b>pageByHQL:
     * <p />
     * <b>说明:</b>
     *
     * @param queryString
     * @param paramNames
     * @param values
     * @param offset
     * @param pageSize
     * @return
     * @throws DAOException
     */
    @SuppressWarnings("unchecked")
    Page pageByHQL(String queryString, String[] paramNames, Object[] values, int offset, int pageSize) throws DAOException;
    
    
    /**
     * 
     * <p />
     * <b>函数名称：</b>page:
     * <p />
     * <b>说明:</b>
     *
     * @param queryName
     * @param values
     * @param offset
     * @param pageSize
     * @return
     * @throws DAOException
     */
    Page page(String queryName, Object[] values, int offset, int pageSize) throws DAOException;
    
    
    /**
     * 
     * <p />
     * <b>函数名称：</b>page:
     * <p />
     * <b>说明:</b>
     *
     * @param queryName
     * @param paramNames命名参数
     * @param values
     * @param offset
     * @param pageSize
     * @return
     * @throws DAOException
     */
    Page page(String queryName, String[] paramNames, Object[] values, int offset, int pageSize) throws DAOException;
    
    
    /**
     * 根据HQL语句分页查询
     * 
     * <p />
     * <b>函数名称：</b>pageByHQL:
     * <p />
     * <b>说明:</b>
     *
     * @param queryString
     * @param values
     * @param offset
     * @param pageSize
     * @return
     * @throws DAOException
     */
    @SuppressWarnings("unchecked")
    Page pageByHQL(String queryString, Object[] values, int offset, int pageSize) throws DAOException;
    
    
    /**
     * 根据HQL语句查询
     * 
     * <p />
     * <b>函数名称：</b>list:
     * <p />
     * <b>说明:</b>
     *
     * @param queryString
     * @param params
     * @return
     * @throws DAOException
     */
    List list(String queryString, Object[] params) throws DAOException;
    
    
    /**
     * 列示带命名参数的hql语句
     * 
     * <p />
     * <b>函数名称：</b>list:
     * <p />
     * <b>说明:</b>
     *
     * @param queryString
     * @param params[]值
     * @param paramNames命名参数
     * @return
     * @throws DAOException
     */
    List list(String queryString, String[] paramNames, Object[] params) throws DAOException;
    
    
    /**
     * @param sql
     * @param value
     * @return
     * @throws DAOException
     */
    public List findBySqlAndParam(String sql,Object value,int firstReslut, int maxResults) throws DAOException;
    
    /**
     * @param sql
     * @param values
     * @return
     * @throws DAOException
     */
    public List findBySqlAndParam(String sql,Object[] values,int firstReslut, int maxResults) throws DAOException;
    
    /**
     * @param procName
     * @param params
     * @return
     */
    public List callProc(String procName,final Object[] params);

}
