/*
 * Read-only key and name pair; with no setters, both stay null unless filled reflectively.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 开单必填项
 */
public class BillMustFillEntity {
    String key;
    String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
