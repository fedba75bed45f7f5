/*
 * Keeps one app status value in a lazily created singleton and reports whether a package's
 * activity is on top, in the background, or absent among the running tasks.
 */
package com.selnorel.smart.sdk.local;

import android.app.ActivityManager;
import android.content.Context;

import com.selnorel.smart.sdk.local.constant.AppStatusConstant;

import java.util.List;

public class AppStatusManager {
    /**
     * Starts as APP_FORCE_KILLED until setAppStatus is called; isAppAlive never changes it.
     */
    private int appStatus = AppStatusConstant.APP_FORCE_KILLED;

    private AppStatusManager() {
    }

    private static AppStatusManager mInstance;

    public static AppStatusManager getInstance() {
        // The outer check skips locking once the instance exists, and the inner check keeps two
        // threads that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (AppStatusManager.class) {
                if (mInstance == null) {
                    mInstance = new AppStatusManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Looks at up to 20 running tasks; an empty list reads as killed.
     */
    public int isAppAlive(Context context, String packageName) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(20);
        // Only the first entry counts as stack top; the isEmpty check guards get(0).
        if (!taskInfoList.isEmpty() && taskInfoList.get(0).topActivity.getPackageName().equals(packageName)) {
            return AppStatusConstant.ALIVE_STACK_TOP;
        }
        // Reached only when the first entry did not match, so any match here means background.
        for ( ActivityManager.RunningTaskInfo taskInfo:taskInfoList) {
            if (taskInfo.topActivity.getPackageName().equals(packageName)) return AppStatusConstant.ALIVE_STACK_BACKGROUND;
        }
        return AppStatusConstant.ALIVE_STACK_KILLED;
    }

    public void setAppStatus(int status) {
        appStatus = status;
    }

    public int getAppStatus() {
        return appStatus;
    }
}
