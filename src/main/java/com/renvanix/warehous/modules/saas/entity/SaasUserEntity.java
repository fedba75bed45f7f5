/*
 * Logged-in user payload split into two parts. UserInfo holds user, tenant and network ids and
 * names, roles and menu module urls, and TenantInfo holds the tenant name. Every class here is
 * read-only.
 */
package com.renvanix.warehous.modules.saas.entity;

import java.util.List;

/**
 * 登录用户
 */
public class SaasUserEntity {
    UserInfo userInfo;
    TenantInfo tenantInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public TenantInfo getTenantInfo() {
        return tenantInfo;
    }

    public static class UserInfo {
        String userId;
        String userName;
        String displayName;
        String tenantId;
        String networkId;
        String networkName;
        String[] roles;
        List<MnueModulesBean> mnueModules;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getNetworkId() {
            return networkId;
        }

        public String getNetworkName() {
            return networkName;
        }

        /**
         * Returns the array itself, so changes a caller makes to its elements show up in this
         * UserInfo.
         */
        public String[] getRoles() {
            return roles;
        }

        /**
         * May be null when no menu modules were set; each bean carries only a url.
         */
        public List<MnueModulesBean> getMnueModules() {
            return mnueModules;
        }

        public static class MnueModulesBean {
            String url;

            public String getUrl() {
                return url;
            }
        }
    }

    public static class TenantInfo {
        String name;

        public String getName() {
            return name;
        }
    }
}
