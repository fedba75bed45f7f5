/*
 * Activity for 中转签收 built on BaseActivity; getLayout returns layout id 0, and the view, model and
 * data setup hooks do no work.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.sign;

import android.os.Bundle;

import com.renvanix.warehous.modules.base.BaseActivity;

/**
 * <pre>
 *     desc  : 中转签收
 * </pre>
 */
public class TransferSignActivity extends BaseActivity {


    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }
}
