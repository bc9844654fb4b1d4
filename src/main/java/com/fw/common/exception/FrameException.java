/*
 * Unchecked base exception, built only from a message and a cause.
 */
package com.fw.common.exception;

/**
 * 框架中使用的异常首选异常类
 *
 */
public class FrameException extends RuntimeException {

	private static final long serialVersionUID = 3257284725541254961L;

	public FrameException(String message, Throwable cause) {
		super(message, cause);
	}

}
