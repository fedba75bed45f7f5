/*
 * Runs the component setup screen. Its rows open other screens through ARouter, reset the saved
 * main tab, choose the bill-window display mode, and confirm cloud upload, cloud download or
 * restore of the bill component, which are handed to SetupCpmponentPresenter. setUpModel must
 * attach the presenter before any dialog is confirmed, and setUpData needs billWindowModeArray
 * already filled by the view binding. The presenter answers through the View callbacks: upload
 * progress drives uploadDialog, and download success and restore show short messages.
 */
package com.renvanix.warehous.modules.program.modules.person.component;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;
import com.renvanix.warehous.modules.program.modules.person.component.edit.ComponentEditActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class SetupComponentActivity extends BaseActivity<SetupCpmponentPresenter> implements SetupCpmponentContract.View {

    @BindView(R.id.tv_rl_bill_window)
    TextView tv_rl_bill_window;

    @BindView(R.id.rl_biling_save)
    RelativeLayout rlBilingSave;

    /**
     * Opened on the "s_p_app" store in setUpData; setBillWindowMode also writes through it, so it
     * must exist before that row is tapped.
     */
    StoreAuxiliary storeAuxiliary;

    /**
     * Labels for the bill-window modes, filled from a string-array resource by the view binding;
     * the stored mode is an index into it, e.g. stored 1 shows the second label.
     */
    String[] billWindowModeArray;

    /**
     * Set only after an upload is confirmed in onSave; the upload callbacks skip their work while
     * it is still null.
     */
    MaterialDialog uploadDialog;

    /**
     * Built with the activity, so it is bound to the looper of the thread that created the
     * activity; every message, whatever its what value, shows the same toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            UiUtils.showMsg(context, "同步成功");
        }
    };

    @Override
    protected void setUpModel() {
        // Injection fills presenter; if it is still null, the view is never attached and the
        // method returns early.
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

        // On SDK levels above 9 every StrictMode thread check is lifted for this thread.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        storeAuxiliary = new StoreAuxiliary(context, "s_p_app");

        // Defaults to 0, the first label, when nothing is stored; the value indexes
        // billWindowModeArray directly, so it must stay below the array length.
        int billWindowMode = storeAuxiliary.getInt(StoreConstants.KEY_BILL_WINDOW_MODE, 0);

        tv_rl_bill_window.setText(billWindowModeArray[billWindowMode]);

        Permissions permissions = new Permissions(context);
        // The cloud-save row shows only when the permission check for code 57003 passes, with true
        // as the second argument; otherwise it is removed from the layout.
        if (permissions.hasPermission(57003l, true)) {
            rlBilingSave.setVisibility(View.VISIBLE);
        } else {
            rlBilingSave.setVisibility(View.GONE);
        }

    }

    /**
     * 编辑主页面Tab
     */
    @OnClick(R.id.rl_mian_edit)
    void editMainTab() {
        // Opens the main-tab editor by route path, passing this activity's context to navigation.
        ARouter.getInstance().build("/program/modules/person/component/main/MainTabSetActivity")
                .navigation(context);
    }

    /**
     * 恢复主页面Tab
     */
    @OnClick(R.id.rl_mian_reset)
    void editRestMainTab() {
        // On confirmation, both main-tab keys in the "s_p_user" store are cleared, and an
        // ACTION_MAIN_TAB_SET_RESET event is posted as sticky. A subscriber that registers later
        // still gets it.
        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content(R.string.ship_component_recover_main)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .contentColor(ContextCompat.getColor(context, R.color.black_level_one))
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Uses the "s_p_user" store, not the "s_p_app" store held in
                        // storeAuxiliary.
                        StoreAuxiliary auxiliary = new StoreAuxiliary(context, "s_p_user");
                        auxiliary.save(StoreConstants.KEY_MAINTAB, null);
                        auxiliary.saveString(StoreConstants.KEY_MAINTAB_DEFAULT, null);
                        EventBusEntity<String> entity = new EventBusEntity<>();
                        entity.setEntityType(EventBusAction.ACTION_MAIN_TAB_SET_RESET);
                        EventBus.getDefault().postSticky(entity);
                    }
                }).show();
    }

    /**
     * 编辑调度看板
     */
    @OnClick(R.id.rl_dispatch_edit)
    void editDispatch() {
        // Unlike editMainTab, navigation is called here without a context.
        ARouter.getInstance().build("/program/modules/person/component/editdispatch/EditDispatchActivity")
                .navigation();
    }


    /**
     * 设置电子面单展示模式
     */
    @OnClick(R.id.rl_bill_window)
    void setBillWindowMode() {

        // Choosing an item saves its position and shows its text at once, so the label and the
        // stored index stay in step. For example, choosing the third entry saves 2. Cancelling
        // changes neither.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.param_title_bill_window))
                .positiveText(getString(R.string.ok)).negativeText(getString(R.string.cancel))
                .contentColor(ContextCompat.getColor(context, R.color.orange_dark))
                .positiveColorRes(R.color.orange_dark).negativeColorRes(R.color.orange_dark)
                .items(billWindowModeArray).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                storeAuxiliary.saveInt(StoreConstants.KEY_BILL_WINDOW_MODE, position);

                tv_rl_bill_window.setText(text);

            }
        }).show();
    }


    /**
     * 编辑单据组件
     */
    public void onEdit(View view) {
        // Opens the component editor with param_arg0 set to 0.
        Intent intent = new Intent(context, ComponentEditActivity.class);
        intent.putExtra("param_arg0", 0);
        startActivity(intent);
    }

    /**
     * 单据组件保存至云端
     */
    public void onSave(View view) {
        // Works in two steps: a confirmation, then a determinate progress dialog with a maximum of
        // 100. That dialog is shown before cloudUpload starts, so the progress callbacks find
        // uploadDialog already set.
        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content(R.string.ship_component_up)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .contentColor(ContextCompat.getColor(context, R.color.black_level_one))
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog1, @NonNull DialogAction which) {
                        uploadDialog = new MaterialDialog.Builder(context)
                                .title(getString(R.string.cloudsave))
                                .content(getString(R.string.pleasewait))
                                .contentGravity(GravityEnum.CENTER)
                                .contentColor(ContextCompat.getColor(context, R.color.orange_dark))
                                .widgetColorRes(R.color.orange_dark)
                                .progress(false, 100, true)
                                .showListener(new DialogInterface.OnShowListener() {
                                    @Override
                                    public void onShow(DialogInterface dialogInterface) {

                                    }
                                }).show();
                        // Starts the upload only after uploadDialog is assigned; the percentages
                        // reported back fit the dialog's 0–100 range.
                        presenter.cloudUpload();
                    }
                })
                .show();
    }


    /**
     * 单据组件从云端下载
     */
    public void onDownload(View view) {
        // No progress dialog is shown for downloads. cloudDownload(int) is empty, and the
        // presenter's own loading state covers the wait.
        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content(R.string.ship_component_down)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .contentColor(ContextCompat.getColor(context, R.color.black_level_one))
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.cloudDownload();
                    }
                })
                .show();
    }

    /**
     * 单据组件恢复默认
     */
    public void onRecovery(View view) {
        // After confirmation, the presenter replaces the local bill component with the default
        // copy and then calls recoverySuccessful.
        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content(R.string.ship_component_recover)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .contentColor(ContextCompat.getColor(context, R.color.black_level_one))
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.recovery();
                    }
                })
                .show();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_set_up_component;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    public void cloudUploadSuccessful() {
        // Success and failure both only close the progress dialog; the field keeps the dismissed
        // instance until the next upload replaces it.
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    @Override
    public void cloudUploadFailure() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    @Override
    public void cloudUploading(int progress) {
        if (uploadDialog != null) {
            // Receives a whole percentage from 0 to 100 computed by the presenter.
            uploadDialog.setProgress(progress);
        }
    }


    @Override
    public void cloudDownloadSuccessful() {
        // The toast is shown through handler, from handleMessage, rather than directly inside this
        // callback.
        handler.sendEmptyMessage(0);
    }

    /**
     * Left empty: on a failed download, the presenter only ends the loading state with
     * showContent.
     */
    @Override
    public void cloudDownloadFailure() {

    }

    @Override
    public void cloudDownload(int progress) {

    }

    @Override
    public void recoverySuccessful() {
        UiUtils.showMsg(context, getString(R.string.ship_recovery_success));
    }

    @Override
    public Context getContext() {
        return context;
    }
}
