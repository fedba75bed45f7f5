/*
 * Callbacks for a package download's progress, its completed file and a failure message.
 */
package com.selnorel.smart.sdk.local.listener;

import java.io.File;

/**
 * 安装包下载回调: 进度(0-100)、完成、失败(error 可为空)
 */
public interface IUpdateDowload {
    void onProgress(int progress);

    void onFinish(File file);

    void onFail(String error);
}
