/*
 * Abstract base screen for sign-related activities. It holds time filter labels, two colours, a
 * scan drawable and two sign texts, which its view binding fills from resources. setUpView puts
 * the scan drawable on the right icon and builds a vertical list layout manager for subclasses to
 * use, and a click on the scan icon opens the scanner.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnorel.smart.scan.activity.CaptureActivity;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.utils.PermissionsUtils;

public abstract class SignBaseActivity<T extends BaseContract.Presenter> extends BaseActivity<T> {

    public int defaultColor;
    @BindView(R.id.iv_scan)
    protected ImageView ivScan;
    public LinearLayoutManager layoutManager;
    protected String[] timeList;
    protected int baseTextColor;
    protected Drawable drawableScan;
    public String signBatch;
    public String signSing;

    @Override
    protected void setUpView() {
        iv_right.setImageDrawable(drawableScan);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    @OnClick(R.id.iv_scan)
    public void onScan(View view) {
        // The scan is abandoned when popUpReminder returns false; this flag pattern differs from
        // the one SignDetialActivity passes before dialing.
        if (!new PermissionsUtils().popUpReminder(this, true, true, true, false, false, false))
            return;
        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 11 is the value a subclass's onActivityResult must match to receive the
        // scanner's result.
        startActivityForResult(intent, 11);
    }

}
