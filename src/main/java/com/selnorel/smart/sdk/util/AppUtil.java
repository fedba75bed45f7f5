/*
 * App metadata lookups through PackageManager that return an empty string instead of throwing.
 */
package com.selnorel.smart.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppUtil {

    // 版本名称
    public static String getVersion(Context context) {
        try {
            // A lookup failure is logged and turned into an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // 渠道(清单 meta-data UMENG_CHANNEL), 没有时为空串
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A meta-data value of any type is turned into text; for example, the integer 100
            // becomes "100". A missing bundle or key yields the empty string.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null)
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
