/*
 * Holds one setting row: a key, value, description and identifier, scoped by tenant and network,
 * with validity, status and ordering integers plus an id and creation time text. Instances are
 * built either through the eleven-argument constructor, which assigns each field from its matching
 * argument, or empty and then filled through the setters. Nothing here reads, converts or checks
 * settingValue.
 */
package com.renvanix.warehous.modules.saas.entity;

public class SetEntity {
    Long id;
    String createTime;
    /**
     * isValid, orderIndex and settingStatus are ints, so an instance made with the no-argument
     * constructor reports 0 for each instead of an unset value.
     */
    int isValid;
    String network;
    int orderIndex;
    String settingDescription;
    String settingId;
    String settingKey;
    int settingStatus;
    String settingValue;
    String tenantid;

    /**
     * Arguments are positional, and settingDescription, settingId and settingKey are adjacent
     * Strings. Passing them in the wrong order still compiles and stores each value in the wrong
     * field.
     */
    public SetEntity(Long id,String createTime,int isValid,String network,int orderIndex,
                             String settingDescription,String settingId,String settingKey,
                             int settingStatus,String settingValue,String tenantid) {
        this.id = id;
        this.createTime = createTime;
        this.isValid = isValid;
        this.network = network;
        this.orderIndex = orderIndex;
        this.settingDescription = settingDescription;
        this.settingId = settingId;
        this.settingKey = settingKey;
        this.settingStatus = settingStatus;
        this.settingValue = settingValue;
        this.tenantid = tenantid;

    }

    public SetEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getSettingDescription() {
        return settingDescription;
    }

    public void setSettingDescription(String settingDescription) {
        this.settingDescription = settingDescription;
    }

    public String getSettingId() {
        return settingId;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    public String getSettingKey() {
        return settingKey;
    }

    public void setSettingKey(String settingKey) {
        this.settingKey = settingKey;
    }

    public int getSettingStatus() {
        return settingStatus;
    }

    public void setSettingStatus(int settingStatus) {
        this.settingStatus = settingStatus;
    }

    public String getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }

    /**
     * The accessor names follow the field spelling tenantid, so name-based bean property mapping
     * sees "tenantid", unlike tenantId in ReceiverAccountEntity.
     */
    public String getTenantid() {
        return tenantid;
    }

    public void setTenantid(String tenantid) {
        this.tenantid = tenantid;
    }
}
