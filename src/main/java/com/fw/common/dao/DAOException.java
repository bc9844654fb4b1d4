package com.fw.common.dao;

import com.fw.common.exception.PlatformException;

/**
 * <p /> <b>Description:</b><br>
 * DAO接口定义异常，所有DAO接口的实现类抛出的异常都为该异常类型
 * <p />
 */

public class DAOException extends PlatformException {

    private static final long serialVersionUID = 1191606588258918578L;

    /**
     * 创建一个新的实例 DAOException.
     * 
     * @param code
     * @param cause
     * @param args
     */
    public DAOException(long code, Throwable cause, Object... args) {
        // Code and args are passed to PlatformException unchanged; this type only marks the DAO
        // layer as the source.
        super(code, cause, args);
    }

    /**
     * 创建一个新的实例 DAOException.
     * 
     * @param code
     * @param args
     */
    public DAOException(long code, Object... args) {
        super(code, args);
    }

}
