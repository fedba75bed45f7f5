/*
 * Login result with user id, password, token value and expiry string, plus a nested T holding id,
 * tenantId and groupName. Only userId and password can be set; the token, the expiry and t are
 * read-only.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 登录结果: t 为当前网点
 */
public class SaasLoginEntity {
    String userId;
    String password;
    String tokenValue;
    /**
     * expires is kept as text; nothing here parses or compares it.
     */
    String expires;
    T t;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public String getExpires() {
        return expires;
    }

    public T getT() {
        return t;
    }

    public static class T {
        Long id;
        String tenantId;
        String groupName;

        public Long getId() {
            return id;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
