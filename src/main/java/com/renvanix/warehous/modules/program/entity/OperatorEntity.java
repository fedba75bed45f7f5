/*
 * Holds three strings for an operator: user name, login site and user id. Each is null until set
 * and is read back unchanged through its getter.
 */
package com.renvanix.warehous.modules.program.entity;

public class OperatorEntity {
    String UserName;
    String LogSite;
    String UserId;

    public String getLogSite() {
        return LogSite;
    }

    public void setLogSite(String logSite) {
        LogSite = logSite;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
