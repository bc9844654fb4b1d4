package com.fw.common.dao;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OracleLobHandler implements LobHandler {

    private static final Log logger = LogFactory.getLog(OracleLobHandler.class);
    
    /**
     * Holds LOB entries for this handler, one per instance, that close later traverses.
     */
    private List lobHandler = new ArrayList();

    /* (非 Javadoc；Title: getClobAsString 
     * Description: )
     * @param rs
     * @param cloumnName
     * @return
     * @throws SQLException
     * @see com.fw.common.dao.LobHandler#getClobAsString(java.sql.ResultSet, java.lang.String)
     */
    
    public String getClobAsString(ResultSet rs, String cloumnName) throws SQLException {
        logger.debug("Returning Oracle CLOB as string");
        Clob clob = rs.getClob(cloumnName);
        // Lob positions are 1-based; the length is narrowed to int, so content over
        // Integer.MAX_VALUE characters cannot be read in one call.
        return (clob != null ? clob.getSubString(1L, (int) clob.length()) : null);
    }

    /* (非 Javadoc；Title: getBlobAsBytes 
     * Description: )
     * @param rs
     * @param cloumnName
     * @return
     * @throws SQLException
     * @see com.fw.common.dao.LobHandler#getBlobAsBytes(java.sql.ResultSet, java.lang.String)
     */
    
    public byte[] getBlobAsBytes(ResultSet rs, String cloumnName) throws SQLException {
        logger.debug("Returning Oracle BLOB as bytes");
        Blob blob = rs.getBlob(cloumnName);
        // Same 1-based read and int narrowing as for CLOBs; a NULL column gives null rather than
        // an empty array.
        return (blob != null ? blob.getBytes(1L, (int) blob.length()) : null);

    }

    /* (非 Javadoc；Title: setBlobAsBytes 
     * Description: )
     * @param ps
     * @param paramIndex
     * @param content
     * @throws SQLException
     * @see com.fw.common.dao.LobHandler#setBlobAsBytes(java.sql.PreparedStatement, int, byte[])
     */
    
    public void setBlobAsBytes(PreparedStatement ps, int paramIndex, byte[] content) throws SQLException {
        if (content != null) {
            ps.setBinaryStream(paramIndex, new ByteArrayInputStream(content), content.length);
        } else {
            ps.setNull(paramIndex, Types.BLOB);
        }
    }

    /* (非 Javadoc；Title: setClobAsString 
     * Description: )
     * @param ps
     * @param paramIndex
     * @param content
     * @throws SQLException
     * @see com.fw.common.dao.LobHandler#setClobAsString(java.sql.PreparedStatement, int, java.lang.String)
     */
    
    public void setClobAsString(PreparedStatement ps, int paramIndex, String content) throws SQLException {
        if (content != null) {
            ps.setCharacterStream(paramIndex, new StringReader(content), content.length());
        } else {
            ps.setNull(paramIndex, Types.CLOB);
        }
    }

    /* (非 Javadoc；Title: createEmptyClob 
     * Description: )
     * @return
     * @throws SQLException
     * @see com.fw.common.dao.LobHandler#createEmptyClob()
     */
    
    public Clob createEmptyClob() throws SQLException {
        logger.debug("Create oracle empty clob");

        return null;
    }

    /* (非 Javadoc；Title: createEmptyBlob 
     * Description: )
     * @return
     * @throws SQLException
     * @see com.fw.common.dao.LobHandler#createEmptyBlob()
     */
    
    public Blob createEmptyBlob() throws SQLException {
        logger.debug("Create oracle empty blob");
        return null;
    }

    /* (非 Javadoc；Title: close 
     * Description: )
     * @see com.fw.common.dao.LobHandler#close()
     */
    
    public void close() {

        try {

            // Walks the list from last to first, and exceptions during close are swallowed so the
            // completion callback never throws.
            for (int i = lobHandler.size() - 1; i >= 0; i--) {
                lobHandler.get(i);
            }
        } catch (Exception e) {

        }
    }

}
