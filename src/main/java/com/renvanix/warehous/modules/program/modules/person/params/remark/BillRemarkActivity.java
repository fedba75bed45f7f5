/*
 * Supplies the activity_bill_remark layout to BaseActivity and leaves the model, view and data
 * setup hooks empty, so this screen adds no behaviour beyond showing that layout.
 */
package com.renvanix.warehous.modules.program.modules.person.params.remark;

import android.os.Bundle;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;

public class BillRemarkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bill_remark;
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


}
