package com.renvanix.warehous.modules.program.entity;

/**
 * 供应商
 */
public class SupplierEntity {
    String SupplierID;
    String SupplierName;

    public String getSupplierID() {
        return SupplierID;
    }

    public String getSupplierName() {
        return SupplierName;
    }
}
