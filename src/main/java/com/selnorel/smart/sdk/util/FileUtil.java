/*
 * Builds a download folder path on external storage; this code does not create the folder.
 */
package com.selnorel.smart.sdk.util;

import android.os.Environment;

import java.io.File;

public class FileUtil {

    // 安装包下载目录
    public static String getInstallApkFileDes() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download";
    }
}
