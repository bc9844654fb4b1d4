/*
 * Transaction callback that closes its LobHandler in afterCompletion whatever the status is, so
 * commit and rollback both release the handler's resources.
 */
package com.fw.common.dao;

import org.springframework.transaction.support.TransactionSynchronizationAdapter;

/**
 * <p />
 * <b>Description:</b><br>
 * 负责Large Object的同步操作
 * <p />
 * 
 */
public class LobSynchronization extends TransactionSynchronizationAdapter {
    
    private LobHandler lobHandler;
    
    public LobSynchronization(LobHandler lobHandler) {
        this.lobHandler = lobHandler;
    }
    
    public void afterCompletion(int status) {
        this.lobHandler.close();
    }
}
