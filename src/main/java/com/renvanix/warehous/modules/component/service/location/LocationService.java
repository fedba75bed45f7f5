/*
 * Runs a background Android service that asks the location client for one low-power position fix
 * each time the service is started, and saves the result for LocationHelper to read. onCreate
 * builds the store and the client once; onStartCommand triggers a fix; the listener logs the
 * coordinates and writes city, address and a "lat,lon" string; onDestroy stops and releases the
 * client. If the client cannot be created, later starts and the teardown skip all location work.
 */
package com.renvanix.warehous.modules.component.service.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.selnorel.smart.sdk.util.Debug;
import com.renvanix.warehous.entity.LocationEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;

public class LocationService extends Service {

    /**
     * Uses the same "s_p_user" store name that LocationHelper reads, which is how saved fixes
     * reach the rest of the app.
     */
    StoreAuxiliary storeAuxiliary;
    //声明AMapLocationClient类对象
    AMapLocationClient mLocationClient = null;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        // Null when client creation failed in init. Because init sets once-only location, each
        // start request asks for one new fix.
        if (null != mLocationClient) {
            mLocationClient.startLocation();
        }
        return super.onStartCommand(intent, flag, startId);
    }

    /**
     * Runs once from onCreate, so the client and its listener exist before the first
     * onStartCommand calls startLocation.
     */
    void init() {
        storeAuxiliary = new StoreAuxiliary(getApplicationContext(),
                "s_p_user");
        // A creation failure is only printed; the client stays null and the early return below
        // leaves the service inert.
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == mLocationClient) {
            return;
        }
        //设置定位回调监听
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (null != location) {
                    // Error code 0 means success; any other code is logged with its info and
                    // nothing is saved, so the store keeps the previous fix.
                    if (location.getErrorCode() == 0) {
                        String SET_LocationType = "";
                        // 获取当前定位结果来源，如网络定位结果，详见定位类型表

                        String SET_Latitude = "";
                        // 获取纬度

                        String SET_Longitude = "";
                        // 获取经度
                        String SET_Address = "";
                        // 地址
                        SET_LocationType = "LocationType:" + location.getLocationType();
                        SET_Latitude = "Latitude():" + location.getLatitude();
                        SET_Longitude = "getLongitude:" + location.getLongitude();
                        SET_Address = "getAddress:" + location.getAddress();
                        Debug.d("==>" + SET_LocationType
                                + SET_Latitude
                                + SET_Longitude
                                + SET_Address);
                        // Only city, address and coordinates are kept; the location type and the
                        // debug strings above go to the log alone.
                        LocationEntity locationEntity = new LocationEntity();
                        locationEntity.setCity(location.getCity());
                        locationEntity.setAddress(location.getAddress());
                        // Coordinates are joined with a comma, so latitude 31.23 and longitude
                        // 121.47 become "31.23,121.47".
                        locationEntity.setLatLon(location.getLatitude() + "," + location.getLongitude());
                        // Overwrites the single entry under KEY_LOCATION on every successful fix.
                        storeAuxiliary.save(StoreConstants.KEY_LOCATION, locationEntity);
                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                    }
                }
            }
        };

        // The listener is attached before the options and before any start, so the first fix is
        // never delivered without a receiver.
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //只获取一次位置信息
        mLocationOption.setOnceLocation(true);

        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationClient.setLocationOption(mLocationOption);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if creation failed, in which case there is nothing to stop or release.
        if (null != mLocationClient) {
            //关闭后台定位
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.stopLocation();
            // Releases the client only after stopping it; it must not be used again after this
            // call.
            mLocationClient.onDestroy();
        }
    }

}
