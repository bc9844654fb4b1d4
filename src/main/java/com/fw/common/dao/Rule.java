/*
 * Holds the row window for a paged query, the number of rows to skip and the maximum rows to
 * return, with setters that return this for chaining.
 */
package com.fw.common.dao;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Rule implements Serializable
{

	private static final long serialVersionUID = 920955531158542079L;

	private Map<String, String> aliasMap = new HashMap<String, String>();

	private int firstResult;

	private int maxResults;

	public Rule()
	{
		clear();
	}

	public Rule setMaxResults(int maxResults)
	{
		this.maxResults = maxResults;
		return this;
	}

	public Rule setFirstResult(int firstResult)
	{
		this.firstResult = firstResult;
		return this;
	}

	public int getFirstResult()
	{
		return firstResult;
	}

	public int getMaxResults()
	{
		return maxResults;
	}

	/**
	 * Also run by the constructor, so a new Rule starts at firstResult 0 and maxResults -1.
	 */
	public void clear()
	{
		firstResult = 0;
		maxResults = -1;
	}

	public String toString()
	{
		return null;
	}
}
