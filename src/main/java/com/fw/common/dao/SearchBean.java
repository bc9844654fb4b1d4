package com.fw.common.dao;

/**
 * The SearchBean class holds the paging parameters of a search.
 */
public class SearchBean
{
	// ////////////////////
	// Constants //
	// ////////////////////

	private static final int ALL_ITEMS = -1;
	/**
	 * A recordCount of -1 tells needTotalCount() that no total is wanted.
	 */
	private static final int NEED_NOT_TOTAL_COUNT = -1;

	// ////////////////////
	// Fields //
	// ////////////////////
	/** 一页多少个数据(每页显示Rownum) */
	private int pageSize;

	/** 页号 */
	private int pageNo;

	/** 总行数 */
	private int recordCount;

	// ////////////////////
	// Constructors //
	// ////////////////////

	/**
	 * Constructor for Default
	 */
	public SearchBean()
	{
		this.pageSize = 10;
		// With pageNo 0, getFrom() and getTo() treat the bean as unpaged.
		this.pageNo = 0;
		recordCount = 0;
	}

	/**
	 * Constructor with page number and page size
	 * 
	 * @param aPageNo 页号
	 * @param aPageSize 页大小
	 */
	public SearchBean(int aPageNo, int aPageSize)
	{
		this.pageNo = aPageNo;
		this.pageSize = aPageSize;
		recordCount = 0;
	}

	// ////////////////////
	// Getters and Setters //
	// ////////////////////
	public int getPageSize()
	{
		return pageSize;
	}

	public void setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
	}

	public int getPageNo()
	{
		return pageNo;
	}

	public int getOffset()
	{
		// Page numbers are one-based: pageNo 3 with pageSize 10 gives offset 20. Unlike getFrom(),
		// there is no clamp here, so pageNo 0 gives a negative value.
		return (pageNo - 1) * pageSize;
	}

	public void setPageNo(int pageNo)
	{
		this.pageNo = pageNo;
	}

	public int getRecordCount()
	{
		return recordCount;
	}

	public void setRecordCount(int aRecordCount)
	{
		this.recordCount = aRecordCount;
	}

	public void setPageNo(String curPageNo, int defaultValue)
	{
		try
		{
			// Any parse failure, including null or non-numeric text, falls back to defaultValue.
			this.pageNo = Integer.parseInt(curPageNo);
		}
		catch (Exception ex)
		{
			this.pageNo = defaultValue;
		}
	}

	public void setPageSize(String pageSize, int defaultValue)
	{
		try
		{
			this.pageSize = Integer.parseInt(pageSize);
		}
		catch (Exception ex)
		{
			this.pageSize = defaultValue;
		}
	}

	public void setRecordCount(String totalNum, int defaultValue)
	{
		try
		{
			this.recordCount = Integer.parseInt(totalNum);
		}
		catch (Exception ex)
		{
			this.recordCount = defaultValue;
		}
	}

	// ////////////////////
	// Business Methods //
	// ////////////////////

	public int getFrom()
	{
		if ((pageNo <= 0) || (pageSize == ALL_ITEMS))
		{
			return 0;
		}
		else
		{
			// The start index is from zero.
			return (pageNo - 1) * pageSize;
		}
	}

	public int getTo()
	{
		if ((pageNo <= 0) || (pageSize == ALL_ITEMS))
		{
			// Unpaged, the end is the last zero-based row, recordCount - 1.
			return recordCount - 1;
		}
		else
		{
			// The start index is from zero, and the end is the page's last row.
			return (pageNo) * pageSize - 1;
		}
	}

	public int getTotalPage()
	{
		int ret = 0;
		// Covers pageSize 0, which would divide by zero, and the -1 all-items size.
		if (pageSize <= 0)
		{
			return ret;
		}
		// Rounds up: 25 records at pageSize 10 give 2, and the remainder adds a page, making 3.
		ret = this.recordCount / this.pageSize;
		if (recordCount > ret * this.pageSize)
		{
			ret++;
		}
		return ret;
	}

	public boolean needAllRecord()
	{
		if (pageSize == ALL_ITEMS)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean needTotalCount()
	{
		if (recordCount != NEED_NOT_TOTAL_COUNT)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

}
