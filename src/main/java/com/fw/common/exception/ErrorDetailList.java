/*
 * Holds one shared map from numeric error code to ErrorDetail, filled on first use from every
 * classpath file matching two name patterns, and answers message and suggestion lookups for a
 * code. getInstance triggers the load on each call, but loading runs only while the map is null.
 * Lookups go through checkErrorCode, so an unknown code fails with NoSuchElementException instead
 * of returning null.
 */
package com.fw.common.exception;

import com.fw.common.xmldao.GenericXMLDAOFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;

/**
 * not invoke this class directly!
 * 
 */
public class ErrorDetailList {
	
	private static Log log = LogFactory.getLog(ErrorDetailList.class);
	
	private Map<Long, ErrorDetail> details;
	
	/**
	 * Single shared instance; its map stays null until getInstance first triggers a load.
	 */
	protected static ErrorDetailList edl = new ErrorDetailList();
	
	public static ErrorDetailList getInstance() {
		edl.lazyLoadErrorDetails();
		return edl;
	}

	/**
	 * Loads only while details is null, so later calls reuse the first result; a failed load
	 * leaves details null, so the next call loads again.
	 */
	protected synchronized void lazyLoadErrorDetails() {
		if (details == null) {
			details = new HashMap<Long, ErrorDetail>();
			try {
				// Files matching the second pattern are merged after these, so a code defined in
				// both keeps the later file's entry.
				dynamicLoadErrorDetails("/*_errordetaillist.xml");
				dynamicLoadErrorDetails("/*_errors.xml");
			} catch (IOException e) {
				details = null;
				e.printStackTrace();
				throw new ErrorDetailNotDefinedException(" load error details files filed ", e);
			} catch (RuntimeException e) {
				details = null;
				throw e;
			}
		}
	}

	protected void dynamicLoadErrorDetails(String suffix) throws IOException {
		ResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
		// The classpath*: prefix searches every classpath root, so matching files from all jars
		// and directories are collected.
		Resource[] resources = resolver.getResources("classpath*:"+suffix);

		printErrorFile(resources);
		for (int i = 0; i < resources.length; i++) {
			// Each file is parsed into its own ErrorDetailList and its entries copied in; putAll
			// replaces any existing entry with the same code.
			ErrorDetailList list = (ErrorDetailList) GenericXMLDAOFactory.newGenericXMLDAO().load(ErrorDetailList.class,
					resources[i].getURL().toString());
			details.putAll(list.getDetails());
		}
	}

	protected void printErrorFile(Resource[] resources) throws IOException {
		for(int i=0; i < resources.length; i++) {
			log.info(new StringBuilder(" load errors file from ").append(resources[i].getURL().toString()).toString());
		}
	}

	public Map<Long, ErrorDetail> getDetails() {
		return details;
	}
	
	public void setDetails(HashMap<Long, ErrorDetail> details) {
		this.details = details;
	}
	
	protected ErrorDetail getErrorDetail(long code) {
		checkErrorCode(code);
		return details.get(new Long(code));
	}
	
	public String getMessage(long code) {
		return getErrorDetail(code).getMessage();
	}
	
	public String getSuggestion(long code) {
		return getErrorDetail(code).getSuggestion();
	}
	
	/**
	 * Returns the same map object as getDetails.
	 */
	public Map<Long, ErrorDetail> getResources(){
		return details;
	}
	
	private void checkErrorCode(long code) {
		if (!details.containsKey(code)) {
			throw new NoSuchElementException(new StringBuilder("error code[").append(code).append("] does not exist in error files ").toString());
		}
	}
	
}
