/*
 * Activity that only inflates the activity_register layout in onCreate, with no fields, handlers
 * or logic of its own.
 */
package com.renvanix.warehous.modules.saas.modules.register;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renvanix.warehous.R;

public class RegisterActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }
}
