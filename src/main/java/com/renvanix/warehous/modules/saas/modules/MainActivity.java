/*
 * Hosts the five-tab main screen of the logged-in area. A bottom navigation bar switches among
 * five fragments held in one list, and the same tab index picks the fragment, the title string and
 * both icon arrays. Fragments are added to the frame on first selection and afterwards only shown
 * or hidden, so each keeps its state while the activity lives. Setup reads the current user from
 * SassUserHepler, so a user must be set there before this activity starts. The back key needs two
 * presses within two seconds to exit, and activity and permission results are passed on to the
 * fragments.
 */
package com.renvanix.warehous.modules.saas.modules;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.push.CommonCallback;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.sdk.local.Permissions;
import com.selnorel.smart.sdk.modules.main.SDKManager;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.renvanix.warehous.R;
import com.renvanix.warehous.app.WarehouseLogistics;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.modules.application.ApplicationFragment;
import com.renvanix.warehous.modules.saas.modules.finance.FinanceFragment;
import com.renvanix.warehous.modules.saas.modules.lookboard.LookBoardFragment;
import com.renvanix.warehous.modules.saas.modules.person.PersonFragment;
import com.renvanix.warehous.modules.saas.modules.report.ReportFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, BottomNavigationBar.OnTabSelectedListener {

    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;

    /**
     * Tab titles, filled by MainActivity_ViewBinding from a string array resource. The code reads
     * indices 0 to 4, so the array needs at least five entries.
     */
    String[] main_bottom_bars;

    List<Fragment> fragments = new ArrayList<>();

    /**
     * Unselected-state icons in tab order; setUnSelectModelStyle indexes this array with the tab
     * position, so its length must match the tab count.
     */
    int[] inActiveInconData = {R.mipmap.icon_comprehensive_n, R.mipmap.icon_finance_n, R.mipmap.icon_app_n, R.mipmap.icon_report_n, R.mipmap.icon_person_n};
    /**
     * Selected-state icons, indexed the same way by setSelectModelStyle.
     */
    int[] activeInconData = {R.mipmap.icon_comprehensive_p, R.mipmap.icon_finance_p, R.mipmap.icon_app_p, R.mipmap.icon_report_p, R.mipmap.icon_person_p};

    /**
     * Red dot badge attached only to the first tab; it starts hidden.
     */
    ShapeBadgeItem mBadgeItem;

    /**
     * Dismissed from onRequestPermissionsResult once the permission check passes; the null check
     * there covers the case where none was created.
     */
    MaterialDialog permissionDialog;

    /**
     * Injects dependencies, then attaches this view to the presenter. If injection left no
     * presenter, the attach step is skipped.
     */
    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    /**
     * Builds the bar in fixed mode with five items in the same order as the fragment list. Tab 2
     * is pre-selected to match the fragment that setUpData shows first. setInActiveColor sits in
     * the middle of the chain, but it is called on the bar, not on an item.
     */
    @Override
    protected void setUpView() {
        mBadgeItem = new ShapeBadgeItem()
                .setShape(ShapeBadgeItem.SHAPE_OVAL)//圆形
                .setShapeColorResource(R.color.red)//背景颜色
                .setEdgeMarginInDp(MainActivity.this, 5)//边距
                .setSizeInDp(MainActivity.this, 6, 6)//item大小
                .setAnimationDuration(200)
                .setGravity(Gravity.RIGHT);
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);//两种风格，固定的和位移的
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_DEFAULT);

        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_comprehensive_n, main_bottom_bars[0])
                .setActiveColorResource(R.color.blue_dark).setBadgeItem(mBadgeItem))
                .addItem(new BottomNavigationItem(R.mipmap.icon_finance_n, main_bottom_bars[1])
                        .setActiveColorResource(R.color.blue_dark))
                .setInActiveColor(R.color.gray_level_five)
                .addItem(new BottomNavigationItem(R.mipmap.icon_app_n, main_bottom_bars[2])
                        .setActiveColorResource(R.color.blue_dark))
                .addItem(new BottomNavigationItem(R.mipmap.icon_report_n, main_bottom_bars[3])
                        .setActiveColorResource(R.color.blue_dark))
                .addItem(new BottomNavigationItem(R.mipmap.icon_person_n, main_bottom_bars[4])
                        .setActiveColorResource(R.color.blue_dark))
                .setFirstSelectedPosition(2)//第s个被选中
                .initialise();
        // The badge is attached with the first item, so it is hidden right after initialise until
        // something calls show.
        mBadgeItem.hide();

        //点击事件监听
        bottomNavigationBar.setTabSelectedListener(this);

    }

    /**
     * Shows fragment 2 first. Then it sets up the SDK update check, the printer manager with the
     * current user and tenant, and the initOssEntity settings from string resources. Finally it
     * binds the push account as tenantId + "|__|" + userName, e.g. tenant 7 and user op1 give
     * "7|__|op1". The callback only logs the result or the error code.
     */
    @Override
    protected void setUpData(Bundle bundle) {
        fragments = createFragments();
        // Index 2 must agree with setFirstSelectedPosition(2) in setUpView; otherwise the
        // highlighted tab and the visible fragment differ.
        setFristShowFragment(2);
        SDKManager.getInstance().init(this, "YOUR_APP_ID");
        SDKManager.getInstance().openCheckUpdateVersion("Saas");
        PrinterManager.getInstance().initBaseEntity("YOUR_APP_ID", SassUserHepler.getInstance().getUser().getUserInfo().getUserId(), SassUserHepler.getInstance().getUser().getUserInfo().getUserName(), SassUserHepler.getInstance().getUser().getUserInfo().getTenantId(), SassUserHepler.getInstance().getUser().getTenantInfo().getName(), false);
        PrinterManager.getInstance().initLocationEntity("", "", "");
        PrinterManager.getInstance().initOssEntity(getString(R.string.saas_oss_key_id), getString(R.string.saas_oss_key_secret), getString(R.string.saas_oss_bucket));
        // 绑定账号
        ((WarehouseLogistics) getApplication()).bindAccount(SassUserHepler.getInstance().getUser().getUserInfo().getTenantId()+"|__|"+SassUserHepler.getInstance().getUser().getUserInfo().getUserName(), new CommonCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("结果", result);
            }
            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("结果", errorCode);
            }
        });
    }


    //创建fragment
    private ArrayList<Fragment> createFragments() {
        // The list order defines tab order: LookBoardFragment, FinanceFragment,
        // ApplicationFragment, ReportFragment, PersonFragment, matching main_bottom_bars and both
        // icon arrays.
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new LookBoardFragment());
        fragmentArrayList.add(new FinanceFragment());
        fragmentArrayList.add(new ApplicationFragment());
        fragmentArrayList.add(new ReportFragment());
        fragmentArrayList.add(new PersonFragment());
        return fragmentArrayList;
    }

    /**
     * Puts the first fragment in the frame with replace, which clears whatever the frame held, and
     * applies the selected tab style. Later switches go through onTabSelected, which finds this
     * fragment already added and only shows it.
     */
    private void setFristShowFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.layFrame, fragments.get(index));
        transaction.commit();
        setSelectModelStyle(index);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    /**
     * Adds the fragment to the frame the first time its tab is chosen and only shows it
     * afterwards, so fragment state survives tab switches. commitAllowingStateLoss lets the switch
     * go through even after the activity state is saved, though such a change can be lost on
     * restore.
     */
    @Override
    public void onTabSelected(int i) {
        if (fragments != null) {
            if (i < fragments.size()) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment fragment = fragments.get(i);
                if (fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    ft.add(R.id.layFrame, fragment);
                }
                ft.commitAllowingStateLoss();
            }
        }
        setSelectModelStyle(i);
    }

    /**
     * Hides, but does not remove, the fragment of the tab being left, and resets its title and
     * icon to the unselected look.
     */
    @Override
    public void onTabUnselected(int i) {
        if (fragments != null) {
            if (i < fragments.size()) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment fragment = fragments.get(i);
                ft.hide(fragment);
                ft.commitAllowingStateLoss();
            }
        }

        setUnSelectModelStyle(i);
    }

    @Override
    public void onTabReselected(int i) {

    }

    /**
     * Reaches into the bar's view tree. Its first child holds the item container, whose children
     * are in tab order, so index picks the tab view. The title gets a gradient, and the icon swaps
     * to the selected image.
     */
    void setSelectModelStyle(int index) {
        LinearLayout linearLayout = (LinearLayout) bottomNavigationBar.getChildAt(0).findViewById(R.id.bottom_navigation_bar_item_container);
        View view = linearLayout.getChildAt(index);
        TextView textView = (TextView) view.findViewById(R.id.fixed_bottom_navigation_title);
        // Vertical gradient from y 0 to the text size, e.g. 0 to 42 px for 42 px text; CLAMP
        // repeats the edge colors beyond that range.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(),
                Color.parseColor("#2979fb"),
                Color.parseColor("#5E25D3"),
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        //防止文字不更新，从而致使渐变色失效的问题
        textView.invalidate();
        ImageView imageView = (ImageView) view.findViewById(R.id.fixed_bottom_navigation_icon);

        textView.setTextColor(ContextCompat.getColor(context, R.color.blue_dark));
        imageView.setImageResource(activeInconData[index]);

    }

    /**
     * Undoes setSelectModelStyle for one tab. Clearing the shader is needed because a Paint with a
     * shader draws with the shader instead of its color, so the grey would not show.
     */
    void setUnSelectModelStyle(int index) {
        LinearLayout linearLayout = (LinearLayout) bottomNavigationBar.getChildAt(0).findViewById(R.id.bottom_navigation_bar_item_container);
        View view = linearLayout.getChildAt(index);
        TextView textView = (TextView) view.findViewById(R.id.fixed_bottom_navigation_title);
        textView.getPaint().setShader(null);
        ImageView imageView = (ImageView) view.findViewById(R.id.fixed_bottom_navigation_icon);


        textView.setTextColor(ContextCompat.getColor(context, R.color.gray_level_six));
        imageView.setImageResource(inActiveInconData[index]);
    }

    /**
     * Passes the result only to the fragment of the currently selected tab, so a result for
     * another fragment does not reach it by this path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        fragments.get(bottomNavigationBar.getCurrentSelectedPosition()).onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * The default back handling in super is skipped for the back key; exit() decides instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 是否退出
     */
    private boolean isExit = false;
    /**
     * 退出操作
     */
    Handler mHandler = new Handler() {
        // Runs 2 seconds after the first back press and clears isExit, which closes the window for
        // the second press.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * 退出处理
     */
    private void exit() {
        // The first press sets isExit and schedules its reset; a second press within 2000 ms
        // finishes the activity and ends the process. For example, presses at 0 ms and 1500 ms
        // exit, while presses at 0 ms and 2500 ms only show the toast twice.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            // System.exit(0) stops the whole process, not just this activity.
            System.exit(0);
        }
    }

    /**
     * Forwards the result to every fragment, not only the visible one, then lets the SDK
     * Permissions helper evaluate it. The dialog is dismissed only when that helper reports the
     * permissions as granted.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        for (Fragment fragment : fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        }

        Permissions.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt, new Permissions.OnPermissionHandleOverListener() {
            @Override
            public void onHandleOver(boolean isPermiss, Map<String, Integer> permissions) {
                if (isPermiss) {
                    if (permissionDialog != null)
                        permissionDialog.dismiss();
                }
            }
        });
    }
}
