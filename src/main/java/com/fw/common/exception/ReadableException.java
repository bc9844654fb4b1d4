package com.fw.common.exception;

/**
 * Read-only view of an error giving its message, suggestion and numeric code.
 */
public interface ReadableException {
	/**
	 * return error message
	 * @return
     */
	public String getMessage();
	/**
	 * return suggestion
	 * @return
     */
	public String getSuggestion();
	/**
	 * return error code
	 * @return
     */
	public long getErrorCode();
}
