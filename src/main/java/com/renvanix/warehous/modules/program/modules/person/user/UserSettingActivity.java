/*
 * Shows the user settings screen by inflating its layout in onCreate, and does nothing else.
 */
package com.renvanix.warehous.modules.program.modules.person.user;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renvanix.warehous.R;

public class UserSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);

    }

}
