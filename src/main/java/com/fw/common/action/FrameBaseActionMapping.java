/*
 * Struts ActionMapping carrying three per-mapping switches that FrameDispathAction.dispatchMethod
 * reads: loginRequired runs the session login check before dispatch, while beforeMethod and
 * afterMthod run the matching hooks around the invoked method. All three default to false, so a
 * mapping that sets none dispatches directly.
 */
package com.fw.common.action;

import org.apache.struts.action.ActionMapping;

/**
 * 平台ActionMapping
 */
public class FrameBaseActionMapping extends ActionMapping {

    private static final long serialVersionUID = 1L;

    private boolean loginRequired = false;
    private boolean beforeMethod = false;
    private boolean afterMthod = false;

    public boolean isAfterMthod() {
        return afterMthod;
    }

    public void setAfterMthod(boolean afterMthod) {
        this.afterMthod = afterMthod;
    }

    public boolean isBeforeMethod() {
        return beforeMethod;
    }

    public void setBeforeMethod(boolean beforeMethod) {
        this.beforeMethod = beforeMethod;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public void setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
    }

}
