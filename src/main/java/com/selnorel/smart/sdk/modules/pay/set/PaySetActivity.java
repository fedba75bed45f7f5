/*
 * Settings screen with two switches, default pay and voice announcement, each kept in sync with a
 * boolean in the SDK pay store. onCreate opens the store before binding, because bind reads the
 * saved value and writes every change back immediately.
 */
package com.selnorel.smart.sdk.modules.pay.set;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.selnorel.smart.sdk.R;
import com.selnorel.smart.sdk.local.Constans;
import com.selnorel.smart.sdk.local.Store;

/**
 * 支付设置: 默认支付、支付语音播报(存于 sdk_store_pay)
 */
public class PaySetActivity extends AppCompatActivity {
    Store store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_activity_pay_set);
        store = new Store(this, Constans.STORE_SDK_PAY);
        bind((Switch) findViewById(R.id.sw_default), Constans.STORE_SDK_SET_DEFALUT);
        bind((Switch) findViewById(R.id.sw_voice), Constans.STORE_SDK_SET_VOICE);
    }

    void bind(Switch sw, final String key) {
        // A missing key defaults to on, so a fresh install shows both switches checked.
        sw.setChecked(store.getBoolean(key, true));
        // The listener is attached after setChecked, so restoring the saved value does not write
        // it back.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                store.saveBoolean(key, isChecked);
            }
        });
    }

    /*
     * 返回退出
     */
    public void leftClick(View view) {
        // Values are already saved on each toggle, so closing needs no save step.
        finish();
    }
}
