/*
 * Shows the help screen; the activity only inflates activity_helper and adds no behaviour of its
 * own.
 */
package com.selnorel.smart.printer.modules.main.set;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selnorel.smart.printer.R;

public class HelperActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helper);
    }
}
