/*
 * Copies text to the system clipboard as a plain-text clip with no label, replacing the current
 * primary clip.
 */
package com.renvanix.warehous.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class TextTools {

    /**
     * 复制文字到剪贴板
     */
    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
