/*
 * Shared constants: valid/invalid flags, page sizes and first-page indexes, result names, date
 * pattern strings and language codes.
 */
package com.welvevex.common.util;

public class FWConstants {
    public final static long INVALID = 0l;
    
    
    public final static long VALID = 1l;


    
    public final static int PAGESIZE50 = 50;
    
    public final static int PAGESIZE20 = 20;
    
    public final static int PAGESIZE10 = 10;
    
	/**
	 * Two first-page bases, one-based and zero-based, for callers that count pages either way.
	 */
	public final static int PAGEBEGIN = 1;
	
	public final static int PAGEBEGIN0 = 0;
	

	public final static String ERRPAGE = "global_err";
    
    public final static String FORWARD_SUCCESS = "success";
    
    
    public final static String INDEX = "global_login";
    
    /**
     * Date patterns: the ZH variant wraps the fields in Chinese year, month and day characters,
     * and the Simple variant has no separators, giving 14 digits.
     */
    public final static String DateFormat = "yyyy-MM-dd";
    
    public final static String DateFormatZH = "yyyy年MM月dd日";
    
    public final static String MonthFormat = "MM-dd";
    
    public final static String DayFormat = "dd";
    
    public final static String DateAndTimeFormat = "yyyy-MM-dd HH:mm:ss";
    
    
    public final static String DateAndTimeFormatSimple = "yyyyMMddHHmmss";
    
    
    public final static String DateAnothorFormat = "yyyy/MM/dd";
    

    public final static String COUNTRY_LANGUAG_ENGLISH = "en";
    
    public final static String COUNTRY_LANGUAG_CHINESE = "zh_cn";
}
