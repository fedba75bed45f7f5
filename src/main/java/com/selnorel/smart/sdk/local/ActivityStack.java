package com.selnorel.smart.sdk.local;

/**
 * Activity 栈: 即 ScreenManager 的单例
 */
public class ActivityStack {

    public static ScreenManager getStackManager() {
        return ScreenManager.getScreenManager();
    }
}
