/*
 * Subclass of FrameException that adds nothing, built from a message and a cause.
 */
package com.fw.common.exception;

/**
 * 框架异常父类
 *
 */
public class FwException extends FrameException {
	private static final long serialVersionUID = 1L;

	public FwException(String message, Throwable cause) {
		super(message, cause);
	}

}
