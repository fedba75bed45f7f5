/*
 * Pairs a tab name with its list of MainTabEntity items; the getter returns the stored list
 * itself, which is null until setListEntity is called.
 */
package com.renvanix.warehous.modules.program.entity;

import java.util.List;

public class TabResultEntity {
    List<MainTabEntity> listEntity;
    String tabName;
    public List<MainTabEntity> getListEntity() {
        return listEntity;
    }

    public void setListEntity(List<MainTabEntity> listEntity) {
        this.listEntity = listEntity;
    }


    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
