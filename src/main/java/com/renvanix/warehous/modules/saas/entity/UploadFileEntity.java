/*
 * Write-only upload payload: fileName and fileString can be set but have no getters here.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 上传文件
 */
public class UploadFileEntity {
    String fileName;
    String fileString;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileString(String fileString) {
        this.fileString = fileString;
    }
}
