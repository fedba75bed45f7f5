/*
 * Holds the current user and system settings for the whole process. getInstance lazily creates one
 * instance with double-checked locking on the volatile field, and setUser and setSystem fill it.
 */
package com.renvanix.warehous.modules.program.local;

import com.renvanix.warehous.modules.program.entity.SystemEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;

/**
 * 当前登录用户及系统参数-单例
 */
public class UserHelpers {
    private static volatile UserHelpers instance;

    UserEntity user;
    SystemEntity system;

    public static UserHelpers getInstance() {
        if (instance == null) {
            synchronized (UserHelpers.class) {
                if (instance == null) {
                    instance = new UserHelpers();
                }
            }
        }
        return instance;
    }

    /**
     * 释放单例
     */
    public static void destroyInstance() {
        // The next getInstance builds a fresh holder whose user and system are null, so getUser
        // returns null until setUser runs again.
        instance = null;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public SystemEntity getSystem() {
        return system;
    }

    public void setSystem(SystemEntity system) {
        this.system = system;
    }
}
