/*
 * Hosts the main screen: a bottom navigation bar whose tabs and fragments are built from a
 * MainTabEntity list, which the presenter supplies through showTabData or which arrives in an
 * EventBus event. setUpView styles the bar. setUpData registers for events, requests tabs, handles
 * a pending push, sets up SDK, location, printer, pay and push parts with the current user's data,
 * and asks the presenter to check the account. Bar items, fragments and tabList share positions,
 * so selection callbacks show or hide fragments and swap icons by index. Account and role problems
 * show dialogs that clear stored login data and restart at LoginActivity, and two back presses
 * within two seconds close every activity.
 */
package com.renvanix.warehous.modules.program.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocationClient;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.selnorel.smart.sdk.local.ActivityStack;
import com.selnorel.smart.sdk.modules.main.SDKManager;
import com.selnorel.smart.sdk.modules.pay.manager.PayManager;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.renvanix.warehous.R;
import com.renvanix.warehous.app.WarehouseLogistics;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.receiver.push.PushAuxiliary;
import com.renvanix.warehous.modules.component.service.location.LocationService;
import com.renvanix.warehous.modules.login.LoginActivity;
import com.renvanix.warehous.modules.program.entity.MainTabEntity;
import com.renvanix.warehous.modules.program.entity.PushEntity;
import com.renvanix.warehous.modules.program.entity.TabResultEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;
import com.renvanix.warehous.modules.program.modules.application.ApplicationFragment;
import com.renvanix.warehous.modules.program.modules.finance.FinanceFragment;
import com.renvanix.warehous.modules.program.modules.lookboard.LookBoardFragment;
import com.renvanix.warehous.modules.program.modules.person.PersonFragment;
import com.renvanix.warehous.modules.program.modules.report.ReportFragment;
import com.renvanix.warehous.modules.program.modules.warehouse.WarehouseFragment;
import com.renvanix.warehous.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, BottomNavigationBar.OnTabSelectedListener {

    /**
     * Set by MainActivity_ViewBinding from R.id.bottom_navigation_bar, and set back to null by its
     * unbind.
     */
    BottomNavigationBar bottomNavigationBar;

    String[] main_bottom_bars;

    /**
     * Set by the router injector from the launch intent's "param_arg0" extra; when it is non-null,
     * setUpData opens the notification's target.
     */
    PushEntity pushEntity;

    /**
     * Built once and reused: each rebuild in setTabData attaches this same instance to the
     * business tab.
     */
    ShapeBadgeItem mBadgeItem;
    /**
     * Opened in setUpData with the name "s_p_user"; it supplies the default tab name and is
     * cleared on forced re-login.
     */
    StoreAuxiliary store;
    /**
     * Index of the tab shown first; it becomes 0 when the wanted name is not in the tab list.
     */
    int fristTabPosition;
    /**
     * Kept in the same order as the bar items and fragments, so one position indexes all three;
     * the style methods read icon names from it.
     */
    List<MainTabEntity> tabList;

    // 主页面tab名称
    String tab_lookboard;
    String tab_finance;
    String tab_business;
    String tab_report;
    String tab_warehouse;
    String tab_person;

    /**
     * One fragment per tab, rebuilt in setTabData; an entry is null when a tab name matches none
     * of the six tab_* strings.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * True for 2000 ms after the first back press; a second press while it is set closes the app.
     */
    boolean isExit = false;

    /**
     * 延时重置退出标记
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs when the delayed message that exit() sent arrives, ending the double-press
            // window.
            isExit = false;
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setUpModel() {
        // Fills injected fields such as presenter; attachView runs only when a presenter was
        // provided.
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        mBadgeItem = new ShapeBadgeItem()
                .setShape(0)
                .setShapeColorResource(R.color.red)
                .setEdgeMarginInDp(this, 5)
                .setSizeInDp(this, 6, 6)
                .setAnimationDuration(200)
                .setGravity(Gravity.RIGHT);//shape

        bottomNavigationBar.setMode(1);
        bottomNavigationBar.setBackgroundStyle(0);
        bottomNavigationBar.setInActiveColor(R.color.gray_level_five);
        // Stays hidden until an ACTION_MAIN_ADD_TIP event carries a non-empty list.
        mBadgeItem.hide();
        // Selection changes then reach onTabSelected and onTabUnselected, which swap fragments and
        // icon styles.
        bottomNavigationBar.setTabSelectedListener(this);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Created before EventBus registration, because sticky events are delivered during
        // register and the tab-reset case passes this store to the presenter.
        store = new StoreAuxiliary(context, "s_p_user");
        store.saveBoolean(StoreConstants.KEY_TRIAL_APPLICATION, true);//是否试用版

        // 注册监听
        EventBus.getDefault().register(this);

        // 获取主tab设置
        presenter.loadTabData(store);

        //处理推送跳转
        if (pushEntity != null) {
            // Opens the tapped notification's screen, then posts a sticky event so subscribers
            // that register later still get ACTION_MAIN_APP_FROM_PUSH; this activity's own
            // subscriber has no case for that action.
            PushAuxiliary.startActivityForNotificationClick(context, pushEntity);
            EventBusEntity entity = new EventBusEntity();
            entity.setData(true);
            entity.setEntityType(EventBusAction.ACTION_MAIN_APP_FROM_PUSH);
            EventBus.getDefault().postSticky(entity);
        }

        // The SDK is initialised before initSDKBaseEntity attaches the current user's ids, names
        // and site.
        SDKManager.getInstance().init(this, "YOUR_SDK_APP_KEY");
        SDKManager.getInstance().initSDKBaseEntity(UserHelpers.getInstance().getUser().getUserId(),
                UserHelpers.getInstance().getUser().getUserName(), UserHelpers.getInstance().getUser().getCompanyId(),
                UserHelpers.getInstance().getUser().getCompany(), UserHelpers.getInstance().getUser().getLogSite(), 2);
        // Version-update checking is turned on for every device whose Build.BRAND is not "SUNMI".
        if (!"SUNMI".equals(Build.BRAND)) SDKManager.getInstance().openCheckUpdateVersion("T云");
        // Both privacy calls come before LocationService starts, because the AMap location client
        // expects consent to be recorded before a client is used.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        startService(new Intent(context, LocationService.class));
        SDKManager.getInstance().openCheckCrashLog();

        // The last argument is true when the user lacks permission 57001.
        PrinterManager.getInstance().initBaseEntity("YOUR_SDK_APP_KEY", UserHelpers.getInstance().getUser().getUserId(),
                UserHelpers.getInstance().getUser().getUserName(), UserHelpers.getInstance().getUser().getCompanyId(),
                UserHelpers.getInstance().getUser().getCompany(), !new Permissions(context).hasPermission(57001L, true));
        PrinterManager.getInstance().initLocationEntity("", "", "");
        // The OSS key id, secret and bucket come from the logged-in user record.
        PrinterManager.getInstance().initOssEntity(UserHelpers.getInstance().getUser().getOssKeyId(),
                UserHelpers.getInstance().getUser().getOssKeySecret(), UserHelpers.getInstance().getUser().getOssBucket());

        // Pay flows open the scanner through this class reference, so scanning there uses
        // CaptureActivity.
        PayManager.getInstance().scanClass = CaptureActivity.class;

        // 初始化推送
        ((WarehouseLogistics) getApplication()).initCloudChannel();
        ((WarehouseLogistics) getApplication()).bindAccount(UserHelpers.getInstance().getUser().getCompanyId() + UserHelpers.getInstance().getUser().getUserId(), null);

        // 初始化账号
        presenter.processComprehensive(UserHelpers.getInstance().getUser().getUserId(), UserHelpers.getInstance().getUser().getPassword());
    }

    @Override
    public void showTabData(List<MainTabEntity> list) {
        // Uses the stored default tab name, or tab_business when none is saved; setTabData falls
        // back further to position 0.
        setTabData(list, store.getString(StoreConstants.KEY_MAINTAB_DEFAULT, tab_business));
    }

    /**
     * 设置tab数据
     */
    void setTabData(List<MainTabEntity> list, String fristTabName) {
        // Rebuilds everything each call. Example: for tabs [lookboard, business, person] with
        // fristTabName business, indexOf gives 1; for a name not in the list it gives -1, which
        // becomes 0.
        this.tabList = list;
        List<String> tabNames = new ArrayList<>();
        // Clearing both the bar and the fragments before the loop keeps bar items, fragments and
        // tabList aligned by index.
        bottomNavigationBar.clearAll();
        fragments.clear();
        for (MainTabEntity entity : list) {
            tabNames.add(entity.getTabName());

            // Only the business tab carries the badge, so tip events mark that tab alone.
            if (entity.getTabName().equals(tab_business)) {
                // Icon ids are looked up by name among the mipmap resources; this is the normal
                // icon, and setSelectModelStyle swaps in getTabIconCheck.
                bottomNavigationBar.addItem(new BottomNavigationItem(AppUtils.getResourceId(context, entity.getTabIconNormal(), "mipmap"), entity.getTabName()).setActiveColorResource(R.color.blue_dark).setBadgeItem(mBadgeItem));
            } else {
                bottomNavigationBar.addItem(new BottomNavigationItem(AppUtils.getResourceId(context, entity.getTabIconNormal(), "mipmap"), entity.getTabName()).setActiveColorResource(R.color.blue_dark));
            }

            // Appended in the same pass as addItem, so fragments.get(i) belongs to bar item i.
            fragments.add(this.getCorresFragment(entity.getTabName()));
        }

        fristTabPosition = tabNames.indexOf(fristTabName);
        if (fristTabPosition < 0) fristTabPosition = 0;

        // Builds the items added above with the chosen tab active; setShowFragment then puts that
        // tab's fragment in place and applies its selected icon.
        bottomNavigationBar.setFirstSelectedPosition(fristTabPosition).initialise();
        this.setShowFragment(fristTabPosition);
    }

    Fragment getCorresFragment(String tabName) {
        // Compares against the six tab_* strings loaded from resources and returns a new instance
        // on each call, or null for any other name.
        if (tab_lookboard.equals(tabName)) {
            return new LookBoardFragment();
        } else if (tab_finance.equals(tabName)) {
            return new FinanceFragment();
        } else if (tab_business.equals(tabName)) {
            return new ApplicationFragment();
        } else if (tab_report.equals(tabName)) {
            return new ReportFragment();
        } else if (tab_warehouse.equals(tabName)) {
            return new WarehouseFragment();
        } else if (tab_person.equals(tabName)) {
            return new PersonFragment();
        }
        return null;
    }

    /**
     * 设置显示fragment
     */
    private void setShowFragment(int position) {
        // replace removes every fragment in layFrame, including any that onTabSelected added, and
        // leaves only this one; commitAllowingStateLoss lets the commit go through even after
        // state has been saved.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.layFrame, fragments.get(position));
        transaction.commitAllowingStateLoss();

        setSelectModelStyle(position);
    }

    @Override
    public void onTabSelected(int position) {
        // Shows a fragment that is already added and otherwise adds it next to the others, which
        // onTabUnselected keeps hidden; a position at or past the fragment count skips the
        // transaction but still restyles the tab.
        if (fragments != null) {
            if (position < fragments.size()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Fragment fragment = fragments.get(position);
                if (fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    ft.add(R.id.layFrame, fragment);
                }
                ft.commitAllowingStateLoss();
            }
        }

        setSelectModelStyle(position);
    }

    @Override
    public void onTabUnselected(int position) {
        if (fragments != null) {
            if (position < fragments.size()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Fragment fragment = fragments.get(position);
                // Hides rather than removes, so the fragment keeps its views and state for the
                // next show.
                ft.hide(fragment);
                ft.commitAllowingStateLoss();
            }
        }

        this.setUnSelectModelStyle(position);
    }

    @Override
    public void onTabReselected(int position) {}

    /**
     * Reaches into the bottom-navigation library's own item views by their internal ids; the bar's
     * first child holds the container whose children are in tab order, and position must be valid
     * there and in tabList.
     */
    void setSelectModelStyle(int position) {
        View llTabContainer = bottomNavigationBar.getChildAt(0);// 获取根容器
        LinearLayout vTab = (LinearLayout) llTabContainer.findViewById(R.id.bottom_navigation_bar_item_container);// 获取tab父容器
        View flTab = vTab.getChildAt(position);// 获取每一个tab
        TextView tvToolbar = (TextView) flTab.findViewById(R.id.fixed_bottom_navigation_title);// 获取文字
        ImageView imgTabIcon = (ImageView) flTab.findViewById(R.id.fixed_bottom_navigation_icon);// 获取图标

        // The blue_dark title and the checked icon from tabList mark the tab as selected.
        tvToolbar.setTextColor(ContextCompat.getColor(context, R.color.blue_dark));
        imgTabIcon.setImageResource(AppUtils.getResourceId(context, tabList.get(position).getTabIconCheck(), "mipmap"));
    }

    void setUnSelectModelStyle(int position) {
        View llTabContainer = bottomNavigationBar.getChildAt(0);// 获取根容器
        LinearLayout vTab = (LinearLayout) llTabContainer.findViewById(R.id.bottom_navigation_bar_item_container);// 获取tab父容器
        View flTab = vTab.getChildAt(position);// 获取每一个tab
        TextView tvToolbar = (TextView) flTab.findViewById(R.id.fixed_bottom_navigation_title);// 获取文字
        // Clears any shader on the title paint so that the plain grey colour set below is what
        // gets drawn.
        tvToolbar.getPaint().setShader(null);
        ImageView imgTabIcon = (ImageView) flTab.findViewById(R.id.fixed_bottom_navigation_icon);// 获取图标

        tvToolbar.setTextColor(ContextCompat.getColor(context, R.color.gray_level_six));
        imgTabIcon.setImageResource(AppUtils.getResourceId(context, tabList.get(position).getTabIconNormal(), "mipmap"));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards only to the fragment at the bar's current position; nothing is forwarded before
        // any tabs are loaded.
        if (fragments.size() != 0) {
            int position = bottomNavigationBar.getCurrentSelectedPosition();
            fragments.get(position).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // super is skipped for back, so the default back handling that would finish the activity
        // does not run; exit() decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK
            exit();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // The first press sets the flag, shows the toast and schedules its reset 2000 ms later; a
        // press within that window pops every activity and reports the process end to the
        // analytics agent.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            ActivityStack.getStackManager().popAllActivity();
            MobclickAgent.onKillProcess(context);
        }
    }

    /**
     * 处理账号信息
     *
     * @param exception 账号异常
     * @param expire    账号过期
     */
    @Override
    public void processComprehensiveResult(boolean exception, boolean expire) {
        // The two flags are checked separately, so when both are true both dialogs appear. This
        // button clears KEY_ISFIRST and the saved user and login records before opening
        // LoginActivity.
        if (exception) {
            AppUtils.showSystemAlert(context, getString(R.string.account_exception_title), getString(R.string.account_exception_content), getString(R.string.again_login), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    store.saveBoolean(StoreConstants.KEY_ISFIRST, false);
                    store.save(StoreConstants.KEY_USER, null);
                    store.save(StoreConstants.KEY_LOGIN, null);

                    // NEW_TASK together with CLEAR_TASK drops every activity in the task, so back
                    // cannot return to this screen.
                    startActivity(new Intent(context, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            });
        }

        if (expire) {
            // One button ends the activity and the process; the other clears login data as above
            // and opens LoginActivity.
            AppUtils.showSystemAlertOfExpiration(context, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    finish();
                    System.exit(0);
                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    store.saveBoolean(StoreConstants.KEY_ISFIRST, false);
                    store.save(StoreConstants.KEY_USER, null);
                    store.save(StoreConstants.KEY_LOGIN, null);

                    startActivity(new Intent(context, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            });
        }
    }

    /**
     * Sticky, so the last posted event of this type is delivered at registration in setUpData as
     * well as afterwards; it runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventBusData(EventBusEntity entity) {
        int type = entity.getEntityType();
        switch (type) {
            case EventBusAction.ACTION_MAIN_ADD_TIP:
                // The data must be a List; a non-empty list shows the badge, and an empty one
                // leaves the badge as it was.
                if (((List) entity.getData()).size() > 0) mBadgeItem.show();
                break;
            case EventBusAction.ACTION_MAIN_DELET_TIP:
                mBadgeItem.hide();
                break;
            case EventBusAction.ACTION_MAIN_TAB_SET:
                // The data must be a TabResultEntity. Its tab name opens first when it is in its
                // list, otherwise the first tab does (see setTabData).
                TabResultEntity result = (TabResultEntity) entity.getData();
                setTabData(result.getListEntity(), result.getTabName());
                break;
            case EventBusAction.ACTION_MAIN_TAB_SET_RESET:
                // Requests the tab list from the presenter again, as setUpData does.
                presenter.loadTabData(store);
                break;
            case EventBusAction.ACTION_MAIN_PUSH_JUR:
                // Unlike the account dialog, this one saves company id, user id and password into
                // the store before clearing the user and login records.
                AppUtils.showSystemAlert(context, context.getString(R.string.account_role_title), context.getString(R.string.account_role_content), context.getString(R.string.again_login), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // A new store opened on the same "s_p_user" name as the field.
                        StoreAuxiliary store = new StoreAuxiliary(context, "s_p_user");
                        store.saveBoolean(StoreConstants.KEY_ISFIRST, false);
                        UserEntity entity = UserHelpers.getInstance().getUser();
                        store.saveString(StoreConstants.KEY_COMPANYID, entity.getCompanyId());
                        store.saveString(StoreConstants.KEY_USERID, entity.getUserId());
                        store.saveString(StoreConstants.KEY_PASSWORD, entity.getPassword());
                        store.save(StoreConstants.KEY_USER, null);
                        store.save(StoreConstants.KEY_LOGIN, null);

                        // LoginActivity is started from the activity on top of ActivityStack
                        // rather than from this one.
                        Activity activity = ActivityStack.getStackManager().getCurrentActivity();
                        activity.startActivity(new Intent(activity, LoginActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                });
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The default of 103 means an intent with extras but no int "param_arg0" also passes; here
        // the entity comes from "param_arg1", while the first launch reads a PushEntity from
        // "param_arg0".
        if (intent != null && intent.getExtras() != null && intent.getIntExtra("param_arg0", 103) == 103) {
            PushEntity entity = (PushEntity) intent.getExtras().getSerializable("param_arg1");
            if (entity != null) PushAuxiliary.startActivityForNotificationClick(context, entity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setUpData, so EventBus stops delivering to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        PrinterManager.getInstance().onDestroy(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every fragment receives the result, whether visible or not.
        for (Fragment fragment : fragments)
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without saved fragment state, a recreated activity does not restore old tab fragments on
        // top of those that setTabData builds.
        outState.remove("android:support:fragments");// 不保留fragment状态
    }
}
