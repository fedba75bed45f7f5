/*
 * Checks the backend for a newer app version and shows an UpdateDialog when one applies. Both
 * check overloads ask UpdateWrapper for the version info. The callback compares the server's
 * version code with the installed versionCode, and the second overload also requires the child
 * system type to be listed. The same UpdateWrapper instance is passed to the dialog.
 */
package com.selnorel.smart.sdk.modules.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.selnorel.smart.sdk.entity.UpdateEntity;
import com.selnorel.smart.sdk.local.listener.IUpdateCheck;
import com.selnorel.smart.sdk.widget.UpdateDialog;

/**
 * app版本升级管理类
 */
public class UpdateManager {

    Context context;
    UpdateWrapper wrapper;

    public UpdateManager(Context context){
        this.context = context;
        wrapper = new UpdateWrapper();
    }

    /**
     * 进入APP时,检查APP版本
     */
    public void check(String key){
        wrapper.loadVersionInfo(key, new IUpdateCheck() {
            @Override
            public void checkResult(final UpdateEntity entity) {
                // The dialog shows only when the switch is 1 and the server code is strictly
                // greater. For example, server 12 against installed 12 shows nothing.
                if(entity.getUpdateSwitch() == 1 && entity.getAppVerCode() > getVersionCode()){
                    final UpdateDialog updateDialog = UpdateDialog.newInstance(context, entity, wrapper);
                    updateDialog.show();
                }
            }
        });
    }

    /**
     * 进入APP时,检查APP版本
     */
    public void check(String key,final String childSystemType){
        wrapper.loadVersionInfo(key, new IUpdateCheck() {
            @Override
            public void checkResult(final UpdateEntity entity) {
                if(entity.getUpdateSwitch() == 1 && entity.getAppVerCode() > getVersionCode()){
                    // contains is a plain substring test on the server's text, so type "2" matches
                    // "1,2,3". An empty or null list never shows the dialog.
                    if(!TextUtils.isEmpty(entity.getChildSystemTypes()) && entity.getChildSystemTypes().contains(childSystemType)){
                        final UpdateDialog updateDialog = UpdateDialog.newInstance(context, entity, wrapper);
                        updateDialog.show();
                    }
                }
            }
        });
    }

    /**
     * 获取版本号
     */
    public int getVersionCode(){
        // Stays 0 if the package lookup throws, so any positive server version code then counts as
        // newer.
        int version = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),0);
            version = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
