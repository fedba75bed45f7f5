/*
 * Handles one SQLite file in the app's database directory. It builds the file name from a prefix,
 * checks whether the file exists, fills it from a stream and deletes it. Copying replaces any
 * existing file and closes both streams on every path.
 */
package com.selnorel.smart.printer.local.db;

import android.content.Context;

import java.io.File;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DataBaseHepler {

    /**
     * Example: the prefix "a_" gives "a_jy_bluetooth_model.sqlite", and a null prefix gives
     * "nulljy_bluetooth_model.sqlite".
     */
    public static String getDataBaseName(String prex) {
        return new StringBuffer().append(prex).append("jy_bluetooth_model.sqlite").toString();
    }

    public static boolean isExistsDataBaseFile(Context context, String databaseName) {
        // where DataBaseSqlite (an SQLiteOpenHelper) opens it: on a device
        // /data/data/<package>/databases/<name>.
        File databaseFile = context.getDatabasePath(databaseName);
        return databaseFile.exists();
    }

    public static void copyDatabaseFile(Context context, InputStream inputStream, String databaseName) {
        // The method takes the parent directory first so it can create that directory before
        // making the file.
        File file = context.getDatabasePath(databaseName).getParentFile();
        FileOutputStream fileOutputStream = null;
        try {
            if (!file.exists()) {
                file.mkdir();
            }
            file = new File(file, databaseName);
            // An existing file is removed so the copy replaces it completely.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int count = 0;
            // The loop stops once read returns -1 at the end of the stream.
            while ((count = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, count);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The input stream is closed here too, so callers must not reuse it after this call.
            closeQuietly(fileOutputStream);
            closeQuietly(inputStream);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        // A null argument is skipped, because the output stream stays null if the method fails
        // before it is opened.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteDataBase(Context context, String databaseName) {
        File databaseFile = context.getDatabasePath(databaseName);
        // A missing file is a no-op, and the result of delete is ignored.
        if (databaseFile.exists()) {
            databaseFile.delete();
        }
    }


}
