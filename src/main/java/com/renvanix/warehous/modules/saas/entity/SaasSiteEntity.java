/*
 * Mutable site record of boxed id, group name and city, with no-argument and all-fields
 * constructors.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 登录时下载的网点
 */
public class SaasSiteEntity {
    Long id;
    String groupName;
    String city;

    /**
     * Argument order is id, groupName, city; the two Strings can be swapped without a compile
     * error.
     */
    public SaasSiteEntity(Long id, String groupName, String city) {
        this.id = id;
        this.groupName = groupName;
        this.city = city;
    }

    public SaasSiteEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
