/*
 * Two separate code sets, app status values and process liveness results; both use 0 and 1, so a
 * value means something only within its set.
 */
package com.selnorel.smart.sdk.local.constant;

public class AppStatusConstant {
    //app前后台状态
    public static final int APP_FORCE_KILLED = 0;
    public static final int APP_NORMAL = 1;

    //app进程存活状态
    public static final int ALIVE_STACK_KILLED = 0;//进程被杀
    public static final int ALIVE_STACK_TOP = 1;//在栈顶
    public static final int ALIVE_STACK_BACKGROUND = 2;//在栈内
}
