/*
 * Carries the logged-in user's profile as UserHelpers holds it: company, user and role
 * identifiers, the login and direct sites, object-storage bucket and key fields, a
 * warehouse-center value with its nested warehouse user, and several freight-calculation settings.
 * Presenters read getUserName, getLogSite and getUserId from it to fill request fields. roleName
 * has only a setter. entryCalculateEnable, ratio, resultField and freightUseOrderID have only
 * getters, so within this class they keep their defaults (0, 0.0 and null) unless their fields are
 * written directly.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 登录用户
 */
public class UserEntity {
    String companyId;
    String company;
    String userId;
    String userName;
    String password;
    String logSite;
    String roleId;
    String roleName;
    String directSite;
    String ossBucket;
    String ossKeyId;
    String ossKeySecret;
    /**
     * An int rather than a boolean; setWHCenter copies its parameter in unchanged.
     */
    int WHCenter;
    /**
     * Stays null until setWareHouseUserEntity is called, so callers of the getter must allow for
     * null.
     */
    WareHouseUserEntity wareHouseUserEntity;
    int entryCalculateEnable;
    double ratio;
    String resultField;
    /**
     * Like resultField above, read only through its getter and never assigned in this class.
     */
    String freightUseOrderID;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLogSite() {
        return logSite;
    }

    public void setLogSite(String logSite) {
        this.logSite = logSite;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getDirectSite() {
        return directSite;
    }

    public void setDirectSite(String directSite) {
        this.directSite = directSite;
    }

    public String getOssBucket() {
        return ossBucket;
    }

    public void setOssBucket(String ossBucket) {
        this.ossBucket = ossBucket;
    }

    public String getOssKeyId() {
        return ossKeyId;
    }

    public void setOssKeyId(String ossKeyId) {
        this.ossKeyId = ossKeyId;
    }

    public String getOssKeySecret() {
        return ossKeySecret;
    }

    public void setOssKeySecret(String ossKeySecret) {
        this.ossKeySecret = ossKeySecret;
    }

    public int getWHCenter() {
        return WHCenter;
    }

    public void setWHCenter(int wHCenter) {
        WHCenter = wHCenter;
    }

    public WareHouseUserEntity getWareHouseUserEntity() {
        return wareHouseUserEntity;
    }

    public void setWareHouseUserEntity(WareHouseUserEntity wareHouseUserEntity) {
        this.wareHouseUserEntity = wareHouseUserEntity;
    }

    public int getEntryCalculateEnable() {
        return entryCalculateEnable;
    }

    public double getRatio() {
        return ratio;
    }

    public String getResultField() {
        return resultField;
    }

    public String getFreightUseOrderID() {
        return freightUseOrderID;
    }
}
