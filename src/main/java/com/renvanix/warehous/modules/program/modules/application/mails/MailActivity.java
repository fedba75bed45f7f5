/*
 * Screen that inflates the mail layout; its model, view and data hooks are empty, so onCreate adds
 * nothing beyond the base activity.
 */
package com.renvanix.warehous.modules.program.modules.application.mails;

import android.os.Bundle;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;

public class MailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpView() {

    }


    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_mail;
    }

}
