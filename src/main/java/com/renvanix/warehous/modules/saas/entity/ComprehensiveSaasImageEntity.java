/*
 * Read-only holder of one image file path, null unless filled reflectively.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 综合查询图片
 */
public class ComprehensiveSaasImageEntity {
    String filePath;

    public String getFilePath() {
        return filePath;
    }
}
