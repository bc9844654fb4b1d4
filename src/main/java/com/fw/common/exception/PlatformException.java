/*
 * Base for exceptions identified by a numeric error code, whose message and suggestion come from
 * ErrorDetailList.
 */
package com.fw.common.exception;

/**
 * 通用抛出异常
 *
 */
public abstract class PlatformException extends RuntimeException implements ReadableException {
	
	public static final String SUGGESTION = "suggestion";
	public static final String MESSAGE = "message";
	
	private long errorCode;
	
	private String suggestion;
	
	public PlatformException(long code, Throwable cause, Object... args) {
		// The message registered for the code is a String.format template filled with args; for
		// example "user %s exists" with "bob" gives "user bob exists". An unregistered code throws
		// NoSuchElementException here.
		super(assembleMessage(code, args), cause);
		setErrorCode(code);
		suggestion = ErrorDetailList.getInstance().getSuggestion(code);
	}

	public PlatformException(long code, Object... args) {
		super(assembleMessage(code, args));
		setErrorCode(code);
		suggestion = ErrorDetailList.getInstance().getSuggestion(code);
	}


	private static String assembleMessage(long code, Object... args) {
	    return String.format(ErrorDetailList.getInstance().getMessage(code), args);
	}
	
	/**
	 * Return error suggestion
	 * 
	 * @param args
	 * @return error suggestion
	 */
	public String getSuggestion(Object... args) {
		// The args are not used; the suggestion fixed at construction is returned.
		return suggestion;
	}

	public long getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(long errorCode) {
		this.errorCode = errorCode;
	}

	public String getSuggestion() {
		return suggestion;
	}

}
