/*
 * Copies a file byte for byte through a 2 KB buffer, closing both streams whether or not the copy
 * fails.
 */
package com.selnorel.smart.printer.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * 复制文件，目标文件已存在时覆盖
     */
    public static void copyFile(String oldPath, String newPath) throws IOException {
        // Opened before the try: if the source is missing, the exception is thrown before anything
        // else is opened.
        InputStream in = new FileInputStream(oldPath);
        OutputStream out = null;
        try {
            out = new FileOutputStream(newPath);
            byte[] buffer = new byte[2048];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }
}
