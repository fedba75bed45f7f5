/*
 * Read-only supplier record of string id, name, mobile and telphone; with no setters, the fields
 * stay null unless filled reflectively.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 供应商
 */
public class SupplierEntity {
    String id;
    String supplierName;
    String mobile;
    String telphone;

    public String getId() {
        return id;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTelphone() {
        return telphone;
    }
}
