/*
 * File helpers over external storage and app assets. Plain text is written and read line by line.
 * Asset files are copied into a per-tenant folder, whose path comes from getLocalMkdir and whose
 * missing parents are created by fileMkdirs. Asset text is also read into a builder, and a file
 * path is turned into a Uri. Failures are printed, not thrown, so callers get an empty or partial
 * result instead of an exception.
 */
package com.renvanix.warehous.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Environment;

import com.renvanix.warehous.local.constant.Constants;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 文件辅助类
 */

public class FileUtils {

    /**
     * 写入数据到文件
     *
     * @param dirPath  路径
     * @param fileName 文件名字
     * @param content  写入内容
     */
    public static void writeLocalFile(String dirPath, String fileName, String content) {
        // When external storage is not mounted, nothing is written and no error is raised.
        String sdcardState = Environment.getExternalStorageState();
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            try {
                File dir = new File(dirPath);
                if (!dir.exists()) {//目录不存在就创建一个
                    // mkdir creates only the last folder, so the parent of dirPath must already
                    // exist.
                    dir.mkdir();
                }
                File file = new File(dir, fileName);//创建文件
                // An existing file is overwritten, not appended to.
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // getBytes uses the platform default charset, whereas readLocalFile decodes as
                    // UTF-8.
                    fos.write(content.getBytes());
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 读取文件内容
     *
     * @param dirPath  路径
     * @param fileName 文件名字
     * @return 按行拼接的文件内容（不含换行符）
     */
    public static String readLocalFile(String dirPath, String fileName) {
        // Starts empty, so a missing file or a read error returns "" or whatever lines were read
        // before the failure.
        String content = "";
        try {
            File file = new File(dirPath, fileName);
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            try {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Line breaks are dropped: lines "a" and "b" come back as "ab".
                    content = content + line;
                }
            } finally {
                bufferedReader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    public static File copyBillComponentFile(Context context) {
        // Convenience overload that takes the tenant id from the logged-in SaaS user. That login
        // must be present, or this call throws before any copy starts.
        return copyBillComponentFile(context, SassUserHepler.getInstance().getLogin().getT().getTenantId(),
                Constants.SAAS_BILL_XML);
    }

    /**
     * Copies the asset with the given name into the tenant folder under the same name, replacing
     * any existing copy. The returned File is the target path even if the copy failed, since
     * errors are only printed.
     */
    public static File copyBillComponentFile(Context context, String tenantId, String fileName) {
        File file = new File(FileUtils.getLocalMkdir(tenantId));
        try {
            if (!file.exists()) {//目录不存在就创建一个
                // fileMkdirs is used instead of mkdir because the storage-root subfolder may not
                // exist yet either.
                fileMkdirs(file);
            }
            file = new File(file, fileName);

            InputStream open = context.getResources().getAssets().open(fileName);
            try {
                FileOutputStream fileOutput = new FileOutputStream(file);
                try {
                    // Copies in 1024-byte chunks until read returns -1, writing only readCount
                    // bytes of each chunk.
                    byte[] buffer = new byte[1024];
                    int readCount = open.read(buffer);
                    while (readCount != -1) {
                        fileOutput.write(buffer, 0, readCount);
                        fileOutput.flush();
                        readCount = open.read(buffer);
                    }
                } finally {
                    fileOutput.close();
                }
            } finally {
                open.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Per-company folder for the current user. Unlike the overload below, it needs UserHelpers to
     * hold a user. Neither variant ends with a separator.
     */
    public static String getLocalMkdir() {

        return new StringBuffer(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator).append("KepponFile").append(File.separator)
                .append(UserHelpers.getInstance().getUser().getCompanyId()).toString();
    }

    public static String getLocalMkdir(String tenantId) {

        return new StringBuffer(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator).append("KepponFile").append(File.separator)
                .append(tenantId).toString();
    }

    /**
     * Reads a text asset with the default charset and joins its lines without line breaks. On an
     * IOException the builder holds whatever was read so far.
     */
    public static StringBuilder getJsonToString(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获得assets资源管理器
            AssetManager assetManager = context.getResources().getAssets();
            //使用IO流读取json文件内容
            InputStream in = assetManager.open(fileName);
            InputStreamReader inputStreamReader = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            inputStreamReader.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder;
    }

    /**
     * Creates parents first by recursion. For a/b/c with only a existing, it makes b and then c.
     */
    public static void fileMkdirs(File file) {
        File fileParent = file.getParentFile();
        if (!fileParent.exists()) {
            fileMkdirs(fileParent);
        }
        file.mkdir();
    }

    /**
     * Takes a file path, not just a name, and returns a file URI only when the file already
     * exists, else null.
     */
    public static Uri getImageStreamFromExternal(String imageName) {
        File file = new File(imageName);
        if(file.exists()){
            return Uri.fromFile(file);
        }else{
            return null;
        }
    }

}
