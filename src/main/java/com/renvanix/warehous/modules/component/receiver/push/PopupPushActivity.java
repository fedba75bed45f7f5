/*
 * Opens the app when a user taps a push notification that the Alibaba push SDK sends to this popup
 * activity. onSysNoticeOpened turns the extra key-values into a PushEntity, starts SplashActivity
 * with it under "param_arg0", finishes itself and posts a sticky EventBus event.
 */
package com.renvanix.warehous.modules.component.receiver.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.selnorel.smart.sdk.util.Debug;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.program.entity.PushEntity;
import com.renvanix.warehous.modules.splash.SplashActivity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PopupPushActivity extends AndroidPopupActivity {
    static final String TAG = "PopupPushActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Debug.config("Debug", 0);
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        Log.e("onSysNoticeOpened", "Receive notification, title: " + title + ", summary: "
                + summary + ", extraMap: " + extraMap);
        PushEntity pushEntity = GsonUtil.parseJsonWithGson(extraMap,PushEntity.class);
        Intent intent=new Intent();
        intent.setClass(this,SplashActivity.class);
        //需设置为fag
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("param_arg0", pushEntity);
        startActivity(intent);
        finish();
        EventBusEntity<String> eventData=new EventBusEntity<>();
        eventData.setData(getString(R.string.tip_app_examine));
        // Type 10002 with the tip_app_examine text is the same event PushReceiver posts when a
        // cost-approval notification is clicked. Posting it sticky keeps it for a subscriber that
        // only registers after the launched activity starts.
        eventData.setEntityType(10002);
        EventBus.getDefault().postSticky(eventData);
    }



}
