/*
 * Implements the generic DAO on Spring's HibernateDaoSupport, sending entity reads and writes
 * through the HibernateTemplate and sequence numbers and stored-procedure calls through a
 * separately injected JdbcTemplate. The HQL paging methods run two queries. The first is a count
 * built by rewriting the HQL in getCountHQL, which uses subQuery and buildCountString. The second
 * is the page itself, run through find and createQuery, which bind values by position or by name.
 * Named-query paging first resolves the named query's HQL text and then follows the same path,
 * while the Rule-based page, uniqueResult and delete build on list and count.
 */
package com.fw.common.dao;

import com.fw.common.exception.FrameException;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;
import org.springframework.util.Assert;

/**
 * <p /> <b>Description:</b><br>
 * 实现对DomainDAO接口方法的定义
 * <p />
 */
public class DomainDAOImpl extends HibernateDaoSupport implements DomainDAO {

    /**
     * Runs "select count(*) from <entity class name>" and turns its single result row into an int
     * with getCount.
     */
    public int countAll(Class clazz) throws FrameException {
        return getCount(this.getHibernateTemplate().find("select count(*) from " + clazz.getName()).get(0));
    }

    /**
     * Returns the same instance it was given, after handing it to the session for deletion.
     */
    public <T> T delete(T object) throws FrameException {
        this.getHibernateTemplate().delete(object);
        return object;
    }

    @SuppressWarnings("unchecked")
    public <T> T delete(Class clazz, Serializable id) throws FrameException {
        
        // If no row exists, get returns null, nothing is deleted and null is returned.
        Object obj = this.getHibernateTemplate().get(clazz, id);
        if (obj != null) {
            this.getHibernateTemplate().delete(obj);
        }
        
        return (T) obj;
    }

    /**
     * All entities in the list are deleted through one deleteAll call on the template.
     */
    public <T> void delete(List<T> objectList) throws FrameException {

        this.getHibernateTemplate().deleteAll(objectList);

    }

    /**
     * A bulk HQL delete runs in the database without loading the entities, and the number of rows
     * removed is returned.
     */
    public int deleteAll(Class clazz) throws FrameException {
        return this.getHibernateTemplate().bulkUpdate("delete from " + clazz.getName());
    }

    /**
     * The result is null when no row has the given id.
     */
    public <T> T get(Class clazz, Serializable id) throws FrameException {
        
        return (T) this.getHibernateTemplate().get(clazz, id);
   
    }

    /**
     * @return the jdbcTemplate
     */
    public JdbcTemplate getJdbcTemplate() throws FrameException {

        return jdbcTemplate;

    }

    /**
     * Each call advances seq_common on the injected JdbcTemplate, so jdbcTemplate must be set
     * before this is used.
     */
    public int getSequenceNumber() throws FrameException {
        return this.jdbcTemplate.queryForInt("select seq_common.nextval from dual");
    }

    public <T> List<T> listAll(Class clazz) throws FrameException {
        return this.getHibernateTemplate().loadAll(clazz);
    }

    /**
     * Returns the argument itself, not the identifier that save generates.
     */
    public <T> T save(T object) throws FrameException {

        this.getHibernateTemplate().save(object);

        return object;

    }

    /**
     * There is one save per element, in list order; a null list throws NullPointerException.
     */
    public <T> void save(List<T> objects) throws FrameException {
        for (T object : objects) {
            this.getHibernateTemplate().save(object);
        }
    }

    public <T> T update(T object) throws FrameException {
        this.getHibernateTemplate().update(object);
        return object;
    }

    public <T> void update(List<T> objects) throws FrameException {
        for (T object : objects) {
            this.getHibernateTemplate().update(object);
        }
    }

    /**
     * @param batchSize
     *            the batchSize to set
     */
    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    /**
     * @param jdbcTemplate
     *            the jdbcTemplate to set
     */
    public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * @return the batchSize
     */
    public int getBatchSize() {
        return batchSize;
    }

    /**
     * Values bind to positional parameters in order, and the number of affected rows is returned.
     */
    public int executeUpdate(String queryString, Object... values) throws FrameException {
        return this.getHibernateTemplate().bulkUpdate(queryString, values);
    }

    /**
     * createQuery pairs paramNames[i] with values[i], so paramNames needs at least as many entries
     * as values; the cast unboxes the affected-row count.
     */
    public int executeUpdate(final String queryString, final String[] paramNames, final Object[] values) throws FrameException {
        return (Integer) this.getHibernateTemplate().execute(new HibernateCallback() {
            public Object doInHibernate(Session session) throws HibernateException, SQLException {
                return createQuery(session, queryString, paramNames, values).executeUpdate();
            }
        });
    }

    public <T> List<T> list(Class clazz, Rule query) throws FrameException {
        // Rule的maxResults为-1时不限制行数
        return this.getHibernateTemplate().findByCriteria(DetachedCriteria.forClass(clazz), query.getFirstResult(),
                query.getMaxResults());
    }

    /**
     * Returns the first row of list, or null when it is empty; more than one row is not treated as
     * an error.
     */
    public <T> T uniqueResult(Class clazz, Rule query) throws FrameException {
        List<T> list = list(clazz, query);
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class clazz, Rule query) throws FrameException {
        return getCount(this.getHibernateTemplate().findByCriteria(
                DetachedCriteria.forClass(clazz).setProjection(Projections.rowCount())).get(0));
    }

    /**
     * Matching entities are loaded, deleted together, and the count of loaded entities is
     * returned.
     */
    public int delete(Class clazz, Rule query) throws FrameException {
        List list = list(clazz, query);
        this.getHibernateTemplate().deleteAll(list);
        return list.size();
    }

    /**
     * Page bounds come from the Rule's first and max results, while the rows and the total come
     * from two separate queries.
     */
    public <T> Page<T> page(Class clazz, Rule query) throws FrameException {
        Page page = new Page(query.getFirstResult(), query.getMaxResults());

        List list = list(clazz, query);

        int total = count(clazz, query);

        page.setTotal(total);

        page.setUserObjects(list);

        return page;
    }

    @SuppressWarnings("unchecked")
    public List list(String queryString, Object[] params) throws FrameException {
        return this.getHibernateTemplate().find(queryString, params);
    }

    @SuppressWarnings("unchecked")
    public List list(String queryString, String[] paramNames, Object[] params) throws FrameException {
        return this.getHibernateTemplate().findByNamedParam(queryString, paramNames, params);
    }

    /**
     * With a null name array, createQuery binds the values by index.
     */
    @SuppressWarnings("unchecked")
    public Page page(String queryString, Object[] params, int offset, int pageSize) throws FrameException {
        return page(queryString, null, params, offset, pageSize);
    }

    /**
     * queryString为命名查询的名称
     */
    @SuppressWarnings("unchecked")
    public Page page(final String queryString, final String[] paramNames, final Object[] params, int offset, int pageSize) throws FrameException {
        // Only the named query's HQL text is fetched here, so the named query must be HQL; it is
        // then counted and paged like any other HQL string.
        String hql = (String) this.getHibernateTemplate().execute(new HibernateCallback() {
            public Object doInHibernate(Session session) throws HibernateException, SQLException {
                return session.getNamedQuery(queryString).getQueryString();
            }
        });
        return pageByHQL(hql, paramNames, params, offset, pageSize);
    }

    @SuppressWarnings("unchecked")
    public Page pageByHQL(String queryString, Object[] values, int offset, int pageSize) throws FrameException {
        // The count runs first with the same values, so the total covers every matching row, not
        // just this page.
        int total = count(queryString, values);

        Page page = new Page(offset, pageSize);
        page.setTotal(total);
        page.setUserObjects(find(queryString, null, values, offset, pageSize));
        return page;
    }

    @SuppressWarnings("unchecked")
    public Page pageByHQL(String queryString, String[] paramNames, Object[] values, int offset, int pageSize) throws FrameException {
        int total = count(queryString, paramNames, values);

        Page page = new Page(offset, pageSize);
        page.setTotal(total);
        page.setUserObjects(find(queryString, paramNames, values, offset, pageSize));

        return page;
    }

    @SuppressWarnings("unchecked")
    public String getIdName(Class clazz) {
        // A null class fails here with IllegalArgumentException, and the class must be a mapped
        // entity to have metadata.
        Assert.notNull(clazz);
        return this.getSessionFactory().getClassMetadata(clazz).getIdentifierPropertyName();
    }

    private int count(String queryString, String[] paramNames, Object[] values) {
        // A null name array falls back to positional binding.
        if (paramNames == null) {
            return count(queryString, values);
        }
        return getCount(list(getCountHQL(queryString), paramNames, values).get(0));
    }

    private int count(String queryString, Object[] values) {
        // The HQL is rewritten into a count query, and its single row is read.
        return getCount(list(getCountHQL(queryString), values).get(0));
    }

    /**
     * 按起始行和行数执行HQL，paramNames为空时按位置设置参数
     */
    private List find(final String queryString, final String[] paramNames, final Object[] values, final int offset, final int pageSize) {
        return (List) this.getHibernateTemplate().execute(new HibernateCallback() {
            public Object doInHibernate(Session session) throws HibernateException, SQLException {
                // The offset is always applied; a pageSize of -1 or below sets no row limit.
                Query query = createQuery(session, queryString, paramNames, values).setFirstResult(offset);
                if (pageSize > -1) {
                    query.setMaxResults(pageSize);
                }
                return query.list();
            }
        });
    }

    /**
     * Without names, values bind by index from 0; with names, paramNames[i] gets values[i]; a null
     * values array binds nothing.
     */
    private Query createQuery(Session session, String queryString, String[] paramNames, Object[] values) {
        Query query = session.createQuery(queryString);
        for (int i = 0; values != null && i < values.length; i++) {
            if (paramNames == null) {
                query.setParameter(i, values[i]);
            } else {
                query.setParameter(paramNames[i], values[i]);
            }
        }
        return query;
    }

    /**
     * 根据查询语句生成对应的count语句，并去掉其中的order by子句
     */
    private String getCountHQL(String query) {
        if (query == null) {
            return query;
        }
        String subQuery = subQuery(query);
        // For "select a from User a order by a.name", idx1 is 6 (just past SELECT) and idx2 is 9
        // (where "from User a ..." starts), so the select list is " a ".
        int idx1 = query.toUpperCase().indexOf("SELECT") + 6;
        int idx2 = query.indexOf(subQuery);
        // For "from User", idx1 is -1+6=5 and idx2 is 0, so no select list exists and COUNT(*) is
        // used.
        String countStr = idx1 < idx2 ? buildCountString(query.substring(idx1, idx2)) : buildCountString("");
        String result = "SELECT" + countStr + subQuery;

        // Continuing the example, the query matches, so "SELECT COUNT(*) from User a order by
        // a.name" loses its ORDER BY clause and becomes "SELECT COUNT(*) from User a ".
        Matcher sqlMatcher = Pattern.compile(ORDER_BY_SQL_PATTERN, Pattern.CASE_INSENSITIVE).matcher(query);
        if (sqlMatcher.matches()) {
            Matcher rplMatcher = Pattern.compile(ORDER_BY_PATTERN, Pattern.CASE_INSENSITIVE).matcher(result);
            return rplMatcher.replaceAll("");
        }
        return result;
    }

    /**
     * 截取查询语句中从FROM开始的部分
     */
    private String subQuery(String query) {
        RE regexp;
        try {
            regexp = new RE("^(.*\\))?FROM\\(?", RE.MATCH_CASEINDEPENDENT);
        } catch (RESyntaxException e) {
            throw new RuntimeException(e);
        }
        // The query is split on single spaces, and tokens that start with FROM, or carry FROM
        // right after text ending in ")", are kept, for example "from", "FROM(" or "max(a)from".
        String[] froms = regexp.grep(toStringArray(query, ' ', false));
        if (froms != null && froms.length != 0) {
            int index = 0;
            // An exact FROM token starts there; a short token such as "from(" adds the offset of
            // FROM inside it; a longer token such as "max(a)from" starts just after its ")".
            if (froms[0].length() == 4) {
                index = query.indexOf(froms[0]);
            } else if (froms[0].length() <= 6) {
                index = query.indexOf(froms[0]);
                index += froms[0].toUpperCase().indexOf("FROM");
            } else {
                index = query.indexOf(froms[0]);
                index += froms[0].toUpperCase().indexOf(")FROM") + 1;
            }
            return query.substring(index);
        }
        // When no token matches, the whole query is kept as the FROM part.
        return query;
    }

    /**
     * 根据select部分生成count表达式，含DISTINCT时生成COUNT(DISTINCT ...)
     */
    private String buildCountString(String subQuery) {
        RE regexp;
        try {
            regexp = new RE("[\\s|\\(]DISTINCT[\\s|\\(]", RE.MATCH_CASEINDEPENDENT);
        } catch (RESyntaxException e) {
            throw new RuntimeException(e);
        }
        // DISTINCT counts only when whitespace or "(" stands on both sides of it.
        boolean distinct = regexp.match(subQuery);
        if (!distinct) {
            return " COUNT(*) ";
        }
        char[] chars = subQuery.toCharArray();
        char stopFlag = '\0';
        int startIdx;
        for (startIdx = subQuery.toUpperCase().indexOf("DISTINCT") + 8; startIdx < chars.length; startIdx = subQuery
                .substring(startIdx).toUpperCase().indexOf("DISTINCT") + 8) {
            // For " distinct u.name ", startIdx lands on the space at 9, skips to 10, and copying
            // stops at the next space, giving " COUNT(DISTINCT u.name) ".
            if (chars[startIdx] == ' ') {
                startIdx++;
                while (chars[startIdx] == ' ') {
                    startIdx++;
                }
                stopFlag = ' ';
                break;
            }
            // For "distinct(u.name)", copying starts after "(" and stops at ")", giving the same
            // COUNT(DISTINCT u.name).
            if (chars[startIdx] == '(') {
                startIdx++;
                stopFlag = ')';
                break;
            }
        }
        StringBuffer countString = new StringBuffer(" COUNT(DISTINCT ");
        for (; startIdx < chars.length && chars[startIdx] != stopFlag; startIdx++) {
            countString.append(chars[startIdx]);
        }
        countString.append(") ");
        return countString.toString();
    }

    /**
     * 按分隔符拆分字符串
     */
    private String[] toStringArray(String src, char sep, boolean trim) {
        if (src == null) {
            return null;
        }
        int length = src.length();
        if (length == 0) {
            return EMPTY_STRING_ARRAY;
        }
        int count = countChar(src, sep);
        // Each separator adds one slot, so "a  b" with two spaces gives ["a", "", "b"].
        String[] array = new String[count + 1];
        int begin = 0;
        int end = 0;
        for (int i = 0; i <= count; i++) {
            end = src.indexOf(sep, begin);
            if (end == -1) {
                // A trailing separator leaves an empty last element: "a " gives ["a", ""].
                array[i] = begin == length ? "" : trim ? src.substring(begin).trim() : src.substring(begin);
                break;
            }
            array[i] = trim ? src.substring(begin, end).trim() : src.substring(begin, end);
            begin = end + 1;
        }
        return array;
    }

    /**
     * 统计字符在字符串中出现的次数
     */
    private int countChar(String src, char c) {
        if (src == null) {
            // A null string gives -1 and an empty one gives 0.
            return -1;
        }
        int length = src.length();
        if (length == 0) {
            return 0;
        }
        int count = 0;
        int ch = 0;
        for (int i = 0; i < length; i++) {
            ch = src.charAt(i);
            if (ch == c) {
                count++;
            }
        }
        return count;
    }

    private int getCount(Object obj) {
        // Long results are narrowed to int; any other type, null included, counts as 0.
        if (obj instanceof Long) {
            return ((Long) obj).intValue();
        }
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        return 0;
    }

    private static final Log logger = LogFactory.getLog(DomainDAOImpl.class);
    
    private static final String PARAMETER_IS_NULL = "The parameters include NULL field!";
    
    private static final String COLLECTION_IS_EMPTY = "The collection is empty!";
    
    private int batchSize;
    
    /**
     * This is separate from the Hibernate session and is used by getSequenceNumber and callProc.
     */
    private JdbcTemplate jdbcTemplate;
    
    private static final String[] EMPTY_STRING_ARRAY = new String[0];
    
    /**
     * This matches a clause such as "ORDER BY a.name desc, b.id": one or more columns, each
     * optionally ASC or DESC, separated by commas.
     */
    private static final String ORDER_BY_PATTERN = "ORDER\\s+BY\\s+([^\\s,\\)]+(\\s+ASC|\\s+DESC)?\\s*[,]?\\s*)+";
    
    /**
     * The whole query must match, with whitespace or ")" just before ORDER; only then is the
     * clause stripped from the count query.
     */
    private static final String ORDER_BY_SQL_PATTERN = "^(.+)[\\s|\\)]" + ORDER_BY_PATTERN + "(.*)$";
    

    public <T> T merge(final T objects) throws DAOException {
        // The returned object is the session's persistent copy and may not be the argument, so
        // callers should keep using the result.
        return this.getHibernateTemplate().merge(objects);
    }

	public List findBySqlAndParam(final String sql,final Object value, final int firstReslut, final int maxResults) throws DAOException
	{
		// The single value is wrapped in a one-element array; a null value becomes one null
		// parameter.
		return this.findBySqlAndParam(sql, new Object[]{value}, firstReslut, maxResults);
	}

	public List findBySqlAndParam(final String sql,final Object[] values, final int firstReslut, final int maxResults) throws DAOException
	{
		return (List) this.getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException, SQLException {
				// This is native SQL, with values bound by index from 0; a maxResults of -1 or
				// below sets no row limit.
				Query query = session.createSQLQuery(sql).setFirstResult(firstReslut);
				for (int i = 0; values != null && i < values.length; i++) {
					query.setParameter(i, values[i]);
				}
				if (maxResults > -1) {
					query.setMaxResults(maxResults);
				}
				return query.list();
			}
		});
	}

	/**
	 * 调用存储过程 {call procName(?,...)}，返回其结果集的各行
	 */
	public List callProc(final String procName, final Object[] params) 
	{
		// For procedure "p" with three params this builds "{call p(?,?,?)}"; null or empty params
		// give "{call p()}".
		StringBuffer call = new StringBuffer("{call ").append(procName).append("(");
		for (int i = 0; params != null && i < params.length; i++) {
			call.append(i == 0 ? "?" : ",?");
		}
		call.append(")}");
		// Each result row comes back as one map keyed by column name.
		return this.jdbcTemplate.queryForList(call.toString(), params);
	}
}
