/*
 * Starts navigation to a written address in the map app whose package is com.autonavi.minimap.
 * setNavigation first checks that the app is installed. It then geocodes the address with
 * Android's Geocoder into latitude and longitude, and showResult passes these to the app through
 * an androidamap URI intent restricted to that package. Each failure step shows a short toast and
 * starts no navigation.
 */
package com.renvanix.warehous.modules.program.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;

public class GeocoderUtil {
    public void setNavigation(Activity context, String address) {
        if (!isGaoDeMapInstalled(context)) {
            Toast.makeText(context, "请先安装高德地图APP", Toast.LENGTH_SHORT).show();
            return;
        }

        //定义 Geocoder
        Geocoder geoCoder = new Geocoder(context);
        try {
            // 根据地址获取经纬度
            List<Address> list = geoCoder.getFromLocationName(address, 1);
            if (null != list && list.size() > 0) {
                Address firstAddress = list.get(0);
                double lat = firstAddress.getLatitude(); // 纬度
                double lot = firstAddress.getLongitude(); // 经度

                showResult(context, lat, lot);
            } else {
                Toast.makeText(context, "地址转换失败", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "地址转换失败", Toast.LENGTH_SHORT).show();
        }

    }

    private void showResult(Activity context, double lat, double lon) {
        try {
            // Coordinates are put into the URI as Java prints doubles. Any exception, such as no
            // activity accepting the intent, is logged and shown as an error toast.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=appname&lat=" + lat + "&lon=" + lon + "&dev=0"));
            //启动高德地图
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "地址有误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static, so it needs no instance. getPackageInfo throws NameNotFoundException when the
     * package is absent, and the result then stays false.
     */
    public static boolean isGaoDeMapInstalled(Activity context) {
        boolean hasInstalled = false;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo("com.autonavi.minimap", 0);
            hasInstalled = info != null;
        } catch (PackageManager.NameNotFoundException e) {
            //未安装该软件
        }
        return hasInstalled;
    }

}
