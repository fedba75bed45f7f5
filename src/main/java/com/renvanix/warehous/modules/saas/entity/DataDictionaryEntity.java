/*
 * Mutable dictionary entry with an id, a code, a name and a value, plus a tenant and two int
 * flags. It offers a no-argument constructor and an all-fields constructor whose parameters follow
 * the field order.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 数据字典
 */
public class DataDictionaryEntity {
    /**
     * Boxed Long, so an entry can exist without an id; the two int flags default to 0.
     */
    Long id;
    String dictionaryCode;
    int isLock;
    int isValid;
    String name;
    String tenantId;
    String value;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDictionaryCode() {
        return dictionaryCode;
    }

    public void setDictionaryCode(String dictionaryCode) {
        this.dictionaryCode = dictionaryCode;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * isLock/isValid and name/tenantId/value sit next to each other with the same types, so
     * swapped arguments still compile; keep the declared order.
     */
    public DataDictionaryEntity(Long id, String dictionaryCode, int isLock, int isValid, String name, String tenantId, String value) {
        this.id = id;
        this.dictionaryCode = dictionaryCode;
        this.isLock = isLock;
        this.isValid = isValid;
        this.name = name;
        this.tenantId = tenantId;
        this.value = value;
    }

    public DataDictionaryEntity() {
    }
}
