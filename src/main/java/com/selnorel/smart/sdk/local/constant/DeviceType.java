/*
 * Integer codes for the client device kind: Android app, PDA or iOS app.
 */
package com.selnorel.smart.sdk.local.constant;

public class DeviceType {
    public static final int Device_App_Android = 2;
    public static final int Device_PDA = 3;
    public static final int Device_App_Ios = 4;
}
