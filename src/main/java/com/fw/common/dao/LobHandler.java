/*
 * Contract for moving large objects through JDBC, reading CLOB columns as Strings and BLOB columns
 * as byte arrays from result sets, writing them into prepared-statement parameters, and creating
 * empty LOBs. close releases what a handler holds and is called by LobSynchronization once a
 * transaction completes.
 */
package com.fw.common.dao;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p />
 * <b>Description:</b><br>
 * 定义针对大型对象的处理方法
 * <p />
 * 
 */
public interface LobHandler {
    

    public String getClobAsString(ResultSet rs, String columnName) throws SQLException;
    
    public byte[] getBlobAsBytes(ResultSet rs, String columnName) throws SQLException; 
    
    public void setBlobAsBytes(PreparedStatement ps, int paramIndex, byte[] content) throws SQLException;
    
    public void setClobAsString(PreparedStatement ps, int paramIndex, String content) throws SQLException;
    
    
    
    public Clob createEmptyClob() throws SQLException;
    
    public Blob createEmptyBlob() throws SQLException;
    
    public void close();

}
