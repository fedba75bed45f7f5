package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the Alibaba Cloud push popup activity base (alicloud-android-push, not served): the
 * callback PopupPushActivity overrides. Without a push channel nothing calls it.
 */
public abstract class AndroidPopupActivity extends Activity {
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
