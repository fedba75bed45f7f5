/*
 * Hosts the arrival screen: a pager of four pages (in-transit orders at 0, arrived at 1, in
 * transit at 2, arrived orders at 3) that four radio buttons switch between. Checking a button
 * calls tabSelect, which moves the pager and checks the matching button through initTable.
 * ArrivateActivity_ViewBinding fills the view fields and titles, which setUpView needs when it
 * builds the pager. Permission results show warnings and a settings dialog when any permission is
 * refused.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.sdk.local.Permissions;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewStatePagerAdapter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway.MidWayFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.onorder.OnOrderFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reach.ReachFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reachorder.ReachOrderFragment;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 程序主页 到达
 * 配送职能
 * 到达
 */

public class ArrivateActivity extends BaseActivity {
    RadioButton rbOnorder;
    RadioButton rbReach;
    RadioButton rbMidway;
    RadioButton rbReachOrder;
    ViewPagerCompat viewpage;
    /**
     * Page order, title order and the indexes 0 to 3 used in initView and initTable must stay in
     * step.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    String arrivateOnorder;//在途订单
    String arrivateReach;//到达
    String arrivateMidway;//在途
    String arrivateReachOrder;//到达订单
    /**
     * Adapter over the same two lists, set once in initView.
     */
    private ViewStatePagerAdapter adapter;
    /**
     * Last permission dialog shown, dismissed before any replacement is created.
     */
    MaterialDialog permissionDialog;

    @Override
    protected void setUpModel() {
    }

    @Override
    protected void setUpView() {
        initView();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_arrivate;
    }

    /**
     * Titles are appended in the same order createFragments returns pages; both lists only grow,
     * so this runs once per activity instance.
     */
    private void initView() {
        fragments = createFragments();
        mTitle.add(arrivateOnorder);
        mTitle.add(arrivateReach);
        mTitle.add(arrivateMidway);
        mTitle.add(arrivateReachOrder);
        adapter = new ViewStatePagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
    }

    /**
     * The order here fixes the positions: 0 in-transit orders, 1 arrived, 2 in transit, 3 arrived
     * orders.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        //在途订单
        OnOrderFragment onOrderFragment = new OnOrderFragment();
        list.add(onOrderFragment);
        //到达
        ReachFragment reachFragment = new ReachFragment();
        list.add(reachFragment);
        //在途
        MidWayFragment midWayFragment = new MidWayFragment();
        list.add(midWayFragment);
        //到达订单
        ReachOrderFragment reachOrderFragment = new ReachOrderFragment();
        list.add(reachOrderFragment);
        return list;
    }

    /**
     * Only checked=true events act; the event for a button losing its check is ignored.
     */
    void tabSelect(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.rb_onorder:
                if (checked)
                    initTable(0);
                break;
            case R.id.rb_reach:
                if (checked)
                    initTable(1);
                break;
            case R.id.rb_midway:
                if (checked)
                    initTable(2);
                break;
            case R.id.rb_reach_order:
                if (checked)
                    initTable(3);
                break;
        }
    }

    /**
     * Moves the pager and checks the matching button without clearing the others itself; a
     * position outside 0 to 3 only moves the pager.
     */
    private void initTable(int position) {
        viewpage.setCurrentItem(position);
        switch (position) {
            case 0:
                rbOnorder.setChecked(true);
                break;
            case 1:
                rbReach.setChecked(true);
                break;
            case 2:
                rbMidway.setChecked(true);
                break;
            case 3:
                rbReachOrder.setChecked(true);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper processes the raw result and reports back through onHandleOver.
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                new Permissions.OnPermissionHandleOverListener() {
                    @Override
                    public void onHandleOver(boolean isAllAllowed, Map<String, Integer> result) {
                        // If every permission is granted, only the open dialog is closed.
                        if (isAllAllowed) {
                            //全部允许--
                            if (permissionDialog != null)
                                permissionDialog.dismiss();
                        } else {
                            //没有全部允许---》检查是否有选择禁止----》统一去打开权限设置页面
                            if (result.get("android.permission.CALL_PHONE") != null && result.get("android.permission.CALL_PHONE") == -1) {
                                UIUtils.showMsg(ArrivateActivity.this, "请打开电话权限！");
                            }
                            if (result.get("android.permission.CAMERA") != null && result.get("android.permission.CAMERA") == -1) {
                                UIUtils.showMsg(ArrivateActivity.this, "请打开摄像头权限！");
                            }

                            // The earlier dialog is closed first, so permissionDialog refers only
                            // to the one now showing.
                            if (permissionDialog != null)
                                permissionDialog.dismiss();
                            permissionDialog = AppUtils.showPermissionDialog(ArrivateActivity.this);
                        }
                    }
                });
    }
}
