/*
 * Appends text messages to one log file kept in a fixed folder under external storage. Each call
 * adds a line break before its message.
 */
package com.renvanix.warehous.utils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class LogUtil {

	/**
	 * The folder and file are created on demand; only the last folder level is made by mkdir.
	 */
	public static void writeLog(Context context, String log) {
		StringBuffer buff = new StringBuffer();
		buff.append(log);

		File sdCardDir = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separator
				+ "billLog"
				+ File.separator);
		if (!sdCardDir.exists()) {
			sdCardDir.mkdir();
		}
		try {

			String filePath = sdCardDir.toString() + File.separator
					+ "billLog.txt";
			File file = new File(filePath);
			if (!file.exists()) {
				file.createNewFile();
			}
			addTxtToFileBuffered(file, log);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the file in append mode, so earlier entries are kept.
	 */
	public static void addTxtToFileBuffered(File path, String msg) {
		BufferedWriter write = null;
		try {
			write = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(path, true)));
			// The break comes before the message, so the file begins with an empty line and each
			// entry sits on its own line.
			write.newLine();
			write.write(msg);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (write != null) {
				try {
					write.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
