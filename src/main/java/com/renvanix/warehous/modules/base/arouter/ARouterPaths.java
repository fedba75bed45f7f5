/*
 * Route path strings for the login and main activities, used for ARouter navigation.
 */
package com.renvanix.warehous.modules.base.arouter;

public class ARouterPaths {


    public static String ACTIVITY_PATH_LOGIN = "/login/LoginActivity";
    public static String ACTIVITY_PATH_MAIN = "/main/MainActivity";
}
