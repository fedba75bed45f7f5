/*
 * Formats a byte count with binary units.
 */
package com.selnorel.smart.sdk.util;

import java.text.DecimalFormat;

public class CovertUtil {

    // 文件大小(字节)转为 B/KB/MB/GB
    public static String ConvertFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Byte values stay whole; larger units show two decimals, so 1536 gives 1.50KB and 1048576
        // gives 1.00MB.
        if (size < 1024)
            return size + "B";
        if (size < 1024 * 1024)
            return df.format(size / 1024.0) + "KB";
        if (size < 1024 * 1024 * 1024)
            return df.format(size / (1024.0 * 1024)) + "MB";
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
