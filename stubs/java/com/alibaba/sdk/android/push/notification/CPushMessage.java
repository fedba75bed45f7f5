package com.alibaba.sdk.android.push.notification;

/** Stand-in for the Alibaba Cloud push message type (alicloud-android-push, not served); no member is used. */
public class CPushMessage {
}
