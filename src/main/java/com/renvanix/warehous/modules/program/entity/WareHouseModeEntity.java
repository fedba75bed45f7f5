package com.renvanix.warehous.modules.program.entity;

/**
 * 仓库模块项
 */
public class WareHouseModeEntity {
    boolean classificationTitle;

    public boolean isClassificationTitle() {
        return classificationTitle;
    }
}
