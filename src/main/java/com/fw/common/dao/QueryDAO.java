package com.fw.common.dao;

import java.util.List;
import java.util.Map;

/**
 * 对外提供查询的DAO接口
 * 
 */
public interface QueryDAO {
    
    
    /**
     * Runs the named statement and returns a single result of the required type.
     */
    public <E> E executeForObject(String statementName, Object parameterObject, Class requiredType);
    
    public Map<String, Object> executeForMap(String statementName, Object parameterObject);
    
    /**
     * Array variants return results typed to requiredType. The paged forms skip skipResults rows
     * and return at most maxResults rows.
     */
    public <E> E[] executeForObjectArray(String statementName, Object parameterObject, Class requiredType);
    
    /**
     * Each row is a column-name to value map.
     */
    public Map<String, Object>[] executeForMapArray(String statementName, Object parameterObject);
    
    public <E> E[] executeForObjectArray(String statementName, Object parameterObject, Class requiredType,int skipResults, int maxResults );
    
    public Map<String, Object>[] executeForMapArray(String statementName, Object parameterObject,int skipResults, int maxResults );

    
    /**
     * Execute a query for a list of objects.
     * @param statementName the name of the query in the SQL Map configuration file
     * @param parameterObject the object used to set the parameters in the query,
     * or <code>null</code> if there are no parameters
     */
    public <E> List<E> executeForObjectList(String statementName, Object parameterObject);
    
    /**
     * Execute a query for a list of <code>Map<String, Object></code>.
     * @param statementName the name of the query in the SQL Map configuration file
     * @param parameterObject the object used to set the parameters in the query,
     * or <code>null</code> if there are no parameters
     */
    public List<Map<String, Object>>  executeForMapList(String statementName, Object parameterObject);
    
    /**
     * Execute a query for a list of objects.
     * The number of results can be limited to avoid retrieving and populating large numbers
     * of result objects.
     * @param statementName the name of the query in the SQL Map configuration file
     * @param parameterObject the object used to set the parameters in the query,
     * or <code>null</code> if there are no parameters
     * @param skipResults the number of rows to skip in the ResultSet
     * @param maxResults the maximum number of rows to include in the ResultList
     */
    public <E> List<E> executeForObjectList(String statementName, Object parameterObject, int skipResults, int maxResults);
    
    /**
     * Execute a query for a list of <code>Map<String, Object></code>.
     * The number of results can be limited to avoid retrieving and populating
     * large numbers of result objects.
     * @param statementName the name of the query in the SQL Map configuration file
     * @param parameterObject the object used to set the parameters in the query,
     * or <code>null</code> if there are no parameters
     * @param skipResults the number of rows to skip in the ResultSet
     * @param maxResults the maximum number of rows to include in the ResultList
     */
    public List<Map<String, Object>>  executeForMapList(String statementName, Object parameterObject,int skipResults, int maxResults);
    
    
    /**
     * Builds a Page from the named statement, with the rule supplying the paging bounds; failures
     * are reported as DAOException.
     */
    public <T> Page<T> page(String statementName, Object parameterObject,Rule rule ) throws DAOException;

}
