/*
 * Holds one page of a query result: the start row, the page size, the total row count and the rows
 * of that page. getCurrentPage and getTotalPage derive one-based page numbers from the first
 * three. A page size of zero or less reports a single page.
 */
package com.fw.common.dao;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果：起始行、每页行数、总行数及当前页的对象集合
 */
public class Page<T> implements Serializable
{

	private static final long serialVersionUID = -3218384913536125421L;

	/** 起始行（从0开始） */
	private int offset;

	/** 每页行数，-1表示不分页 */
	private int pageSize;

	/** 总行数 */
	private int total;

	/** 当前页的对象 */
	private List<T> userObjects;

	public Page(int offset, int pageSize)
	{
		this.offset = offset;
		this.pageSize = pageSize;
	}

	public Page(int offset, int pageSize, int total, List<T> userObjects)
	{
		this(offset, pageSize);
		this.total = total;
		this.userObjects = userObjects;
	}

	public int getTotal()
	{
		return total;
	}

	public void setTotal(int total)
	{
		this.total = total;
	}

	public List<T> getUserObjects()
	{
		return userObjects;
	}

	public void setUserObjects(List<T> userObjects)
	{
		this.userObjects = userObjects;
	}

	/**
	 * 当前页号，从1开始
	 */
	public int getCurrentPage()
	{
		if (pageSize <= 0)
		{
			return 1;
		}
		// Offset 20 with pageSize 20 gives page 2. An offset inside a page, such as 25, also gives
		// 2.
		return offset / pageSize + 1;
	}

	/**
	 * 总页数，不分页时为1
	 */
	public int getTotalPage()
	{
		if (pageSize <= 0)
		{
			return 1;
		}
		// Rounds up: total 41 with pageSize 20 gives (41+19)/20 = 3. A total of 0 gives 0 pages.
		return (total + pageSize - 1) / pageSize;
	}
}
