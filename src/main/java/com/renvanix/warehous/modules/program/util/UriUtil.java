/*
 * Chooses the API base URL. When the system sets a non-empty AppApiUrl, that value is used with
 * one trailing slash removed; otherwise the URL passed in is kept.
 */
package com.renvanix.warehous.modules.program.util;

import com.renvanix.warehous.modules.program.local.UserHelpers;

public class UriUtil {

    public static String getUrl(String url) {
        /**
         * 如果服务器配置有“AppApiUrl”属性,则用之。
         */
        return UserHelpers.getInstance().getSystem() == null || UserHelpers.getInstance().getSystem().getAppApiUrl().isEmpty() ?
                url :
                math(UserHelpers.getInstance().getSystem().getAppApiUrl());
    }

    public static String math(String sAppApiUrl) {
        if (sAppApiUrl.matches(".*/$") && sAppApiUrl.length() > 1) {
            return sAppApiUrl.substring(0, sAppApiUrl.length() - 1);
        }
        return sAppApiUrl;
    }
}
