/*
 * Holds SDK-wide state in one lazily created instance and routes it to user monitoring, update
 * checks and crash logging. init must run first because it sets the context, app id and store that
 * later calls use. initSDKBaseEntity must run before initUserMonitor, openCheckCrashLog or any
 * getEntity caller, since they dereference the entity it builds.
 */
package com.selnorel.smart.sdk.modules.main;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.selnorel.smart.sdk.R;
import com.selnorel.smart.sdk.entity.SDKEntity;
import com.selnorel.smart.sdk.local.Store;
import com.selnorel.smart.sdk.modules.exception.ExceptionCrashManager;
import com.selnorel.smart.sdk.modules.user.UserWrapper;
import com.selnorel.smart.sdk.modules.version.UpdateManager;
import com.selnorel.smart.sdk.util.AppUtil;
import com.selnorel.smart.sdk.util.DateUtil;
import com.selnorel.smart.sdk.util.DeviceUtil;

public class SDKManager {
    Context context;

    SDKEntity entity;
    String appId;
    UserWrapper userWrapper;
    UpdateManager updateManager;

    Store store;

    static SDKManager mInstance;

    /**
     * The outer null check skips locking once the instance exists, and the inner check keeps two
     * threads that both saw null from each building one.
     */
    public static SDKManager getInstance() {
        if (mInstance == null) {
            synchronized (SDKManager.class) {
                if (mInstance == null) {
                    mInstance = new SDKManager();
                }
            }
        }
        return mInstance;
    }

    /*******************************************SDK基础信息初始化******************************************/

    /*
     * 初始化SDK
     */
    public void init(Context context, String app_id) {
        // The context and app id are kept for later calls, and each init replaces the store with a
        // new "sdk_store" instance.
        this.context = context;
        this.appId = app_id;
        store = new Store(this.context, "sdk_store");
    }

    /*
     * 初始化基本参数
     */
    public void initSDKBaseEntity(String userId, String userName, String companyId, String companyName, String batchNum, int deviceType) {
        // Each call replaces the whole entity, and the batchNum argument is stored as the site.
        entity = new SDKEntity();
        entity.setAppName(context.getString(R.string.app_name));
        entity.setUserId(userId);
        entity.setUserName(userName);
        entity.setCompany(companyName);
        entity.setCompanyId(companyId);
        entity.setSite(batchNum);
        entity.setDeviceType(deviceType);
    }

    public SDKEntity getEntity() {
        return entity;
    }

    /********************************************开启用户监控**********************************************/
    /*
     * 提交用户数据 并记录监控日期
     */
    public void initUserMonitor(String remark1, String remark2, String remark3, String which) {
        // The wrapper is created on the first call and reused after that.
        if (userWrapper == null) {
            userWrapper = new UserWrapper();
        }

        // 获取设备ID
        String deviceId = DeviceUtil.getDeviceId(context);
        // With no device id, nothing is submitted and the saved monitorDate stays as it was.
        if (TextUtils.isEmpty(deviceId))
            return;

        userWrapper.submitUserInfo(deviceId, appId, remark1, remark2, remark3, Build.BRAND, Build.MODEL,
                entity.getUserId(), entity.getCompanyId(), entity.getCompany(), AppUtil.getVersion(context), which);
        // The date is written only after submitUserInfo returns, so it records the latest
        // submission.
        store.saveString("monitorDate", DateUtil.getCurrentDate());
    }

    public void onDestroy() {
        if (userWrapper == null)
            return;

        String deviceId = DeviceUtil.getDeviceId(context);
        if (TextUtils.isEmpty(deviceId))
            return;
    }

    /***********************************************检测升级***********************************************/
    /*
     * 检测版本更新
     */
    public void openCheckUpdateVersion() {
        // Each call replaces any earlier UpdateManager, and the overload below also passes a
        // component to check.
        updateManager = new UpdateManager(context);
        updateManager.check(appId);
    }
    /*
     * 检测版本更新 指定组件
     */
    public void openCheckUpdateVersion(String component) {
        updateManager = new UpdateManager(context);
        updateManager.check(appId, component);
    }

    /***********************************************检测错误日志***********************************************/
    /*
     * 开启检测错误日志
     */
    public void openCheckCrashLog() {
        // This reads the entity, so initSDKBaseEntity must have run before it.
        ExceptionCrashManager.getInstance().openCheckCrashLog(entity.getUserName(), entity.getCompanyId(), entity.getAppName());
    }


    public String getAppId() {
        return appId;
    }
}
