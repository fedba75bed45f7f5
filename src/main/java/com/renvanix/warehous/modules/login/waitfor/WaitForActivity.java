/*
 * Screen that only shows its layout and closes itself when the iv_right view is clicked. The setup
 * hooks inherited from the base class are left empty.
 */
package com.renvanix.warehous.modules.login.waitfor;

import android.os.Bundle;

import butterknife.OnClick;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;

public class WaitForActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_wait_for;
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpView() {

    }

    /**
     * Called through the generated view binding; finish() closes this screen.
     */
    @OnClick(R.id.iv_right)
    void back() {
        finish();
    }
}
