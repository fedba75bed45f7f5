/*
 * Short toast messages and the screen width, which is delegated to DisplayUtil.
 */
package com.selnorel.smart.sdk.util;

import android.content.Context;
import android.widget.Toast;

public class UiUtils {

    // 提示信息
    public static void showMsg(Context context, String msg) {
        // Toast needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    // 屏幕宽度(px)
    public static int getScreenWidth(Context context) {
        return DisplayUtil.getScreenWidth(context);
    }
}
