package com.selnorel.smart.printer.local.db;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DataBaseHepler {

    /**
     * The prefix is prepended verbatim, so "a_" gives "a_jy_bluetooth_model.sqlite" and a null
     * prefix gives "nulljy_bluetooth_model.sqlite".
     */
    public static String getDataBaseName(String prex) {
        return new StringBuffer().append(prex).append("jy_bluetooth_model.sqlite").toString();
    }

    public static boolean isExistsDataBaseFile(Context context, String databaseName) {
        // Environment.getDataDirectory() is normally /data, so this resolves to
        // /data/data/<package>/databases/<name>.
        StringBuffer databaseFilename = new StringBuffer()
                .append("/data")
                .append(Environment.getDataDirectory().getAbsolutePath()).append("/")
                .append(context.getPackageName()).append("/databases/").append(databaseName);
        File databaseFile = new File(databaseFilename.toString());
        return databaseFile.exists();
    }

    public static void copyDatabaseFile(Context context, InputStream inputStream, String databaseName) {
        StringBuffer outFileName = new StringBuffer()
                .append("/data")
                .append(Environment.getDataDirectory().getAbsolutePath()).append("/")
                .append(context.getPackageName()).append("/databases");
        File file = new File(outFileName.toString());
        try {
            if (!file.exists()) {
                // mkdir creates only the last directory level, so the parent path must already
                // exist.
                file.mkdir();
            }
            file = new File(file, databaseName);
            // Any existing file with this name is replaced.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int count = 0;
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            while ((count = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, count);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
        } catch (Exception e) {
            // Failures are only printed, so the caller cannot tell whether the copy finished.
            e.printStackTrace();
        }
    }

    public static void deleteDataBase(Context context, String databaseName) {
        StringBuffer databaseFilename = new StringBuffer()
                .append("/data")
                .append(Environment.getDataDirectory().getAbsolutePath()).append("/")
                .append(context.getPackageName()).append("/databases/").append(databaseName);
        File databaseFile = new File(databaseFilename.toString());
        if (databaseFile.exists()) {
            databaseFile.delete();
        }
    }


}
