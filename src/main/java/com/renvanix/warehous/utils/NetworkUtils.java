/*
 * Checks whether the device has a connected network, and whether a failure's text names a
 * connection-level exception.
 */
package com.renvanix.warehous.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and that case is treated the same as having no
        // network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 请求失败信息（Throwable.toString()）是否为网络连接异常：超时、连接失败、无法解析主机
     */
    public static boolean isNetworkConnectException(String message) {
        // Matches by substring, so it works on a Throwable's toString() and on full class names
        // such as java.net.ConnectException. Null gives false.
        return message != null && (message.contains("SocketTimeoutException") || message.contains("ConnectException")
                || message.contains("UnknownHostException") || message.contains("SocketException"));
    }
}
