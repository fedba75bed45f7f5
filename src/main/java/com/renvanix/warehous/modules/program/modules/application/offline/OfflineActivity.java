/*
 * Shows the offline screen by inflating its layout when the activity is created, and holds no
 * other state or behavior.
 */
package com.renvanix.warehous.modules.program.modules.application.offline;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renvanix.warehous.R;

/**
 * 离线app
 */


public class OfflineActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
    }
}
