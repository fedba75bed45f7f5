/*
 * Site choice with a read-only id and group name; select is the only mutable field and starts
 * false.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 网点选择项
 */
public class SassSideEntity {
    String id;
    String groupName;
    boolean select;

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
