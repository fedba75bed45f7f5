/*
 * Screen for uploading, downloading or restoring the tenant's bill component file. Each button
 * handler first asks for confirmation in a dialog, then hands the work to the injected presenter,
 * which reports back through the view callbacks below. Uploads show a progress dialog held in
 * uploadDialog, which the presenter's progress and result callbacks update and dismiss. Downloads
 * use the base activity's loading and content states, and recovery shows a short message when it
 * finishes. The handlers call the presenter without a null check, so they rely on setUpModel
 * having injected it.
 */
package com.renvanix.warehous.modules.saas.modules.person.component;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.modules.person.component.edit.ComponentEditActivity;

public class SetupComponentActivity extends BaseActivity<SetupCpmponentPresenter> implements SetupCpmponentContract.View {

    /**
     * Progress dialog for the current upload. It is created only after the user confirms an
     * upload, so it is null until then, and every callback that touches it checks for null first.
     */
    MaterialDialog uploadDialog;

    @Override
    protected void setUpModel() {
        // Injection sets presenter. If presenter is still null afterwards, the view is never
        // attached and setup ends early.
        activityComponent.inject(this);
        if (presenter == null)
            return;
        this.presenter.attachView(this);

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Replaces the thread policy with one that permits every operation on the calling thread,
        // including disk and network access, on all API levels above 9.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    @Override
    protected void setUpView() {
    }


    @Override
    public int getLayout() {
        return R.layout.activity_saas_set_up_component;
    }

    public void onEdit(View view) {
        // The editor is opened with the extra param_arg0 set to 0.
        Intent intent = new Intent(context, ComponentEditActivity.class);
        intent.putExtra("param_arg0", 0);
        startActivity(intent);
    }

    /**
     * Asks for confirmation first. Only the positive button creates the progress dialog and starts
     * the upload, so cancelling leaves uploadDialog and the presenter untouched.
     */
    public void onSave(View view) {
        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content(R.string.ship_component_up)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .contentColor(ContextCompat.getColor(context, R.color.black_level_one))
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .onPositive((dialog, which) -> {
                    // The dialog is shown before cloudUpload is called, so progress callbacks from
                    // the presenter find a non-null uploadDialog. progress(false, 100, true) makes
                    // it a determinate bar with a maximum of 100, which matches the 0–100
                    // percentage the presenter sends.
                    uploadDialog = new MaterialDialog.Builder(context)
                            .title(getString(R.string.cloudsave))
                            .content(getString(R.string.pleasewait))
                            .contentGravity(GravityEnum.CENTER)
                            .contentColor(ContextCompat.getColor(context, R.color.orange_dark))
                            .widgetColorRes(R.color.orange_dark)
                            .progress(false, 100, true)
                            .showListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface arg0) {

                                }
                            }).show();
                    presenter.cloudUpload();

                })
                .show();
    }


    /**
     * Confirms, then starts the download. Its progress is shown through the loading and content
     * states that the presenter toggles, not through a dialog in this class.
     */
    public void onDownload(View view) {
        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content(R.string.ship_component_down)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .contentColor(ContextCompat.getColor(context, R.color.black_level_one))
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .onPositive((dialog, which) -> {
                    presenter.cloudDownload();
                })
                .show();
    }

    /**
     * Confirms, then asks the presenter to delete the local bill file and copy a replacement in.
     * The presenter reports completion through recoverySuccessful.
     */
    public void onRecovery(View view) {
        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content(R.string.ship_component_recover)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .contentColor(ContextCompat.getColor(context, R.color.black_level_one))
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .onPositive((dialog, which) -> {
                    presenter.recovery();
                })
                .show();
    }

    @Override
    public void cloudDownloadSuccessful() {

    }

    /**
     * Success and failure both just close the progress dialog. The null check covers a result
     * arriving when this activity never created an upload dialog.
     */
    @Override
    public void cloudUploadSuccessful() {
        if (uploadDialog != null)
            uploadDialog.dismiss();
    }

    @Override
    public void cloudUploadFailure() {
        if (uploadDialog != null)
            uploadDialog.dismiss();
    }

    /**
     * Receives the percentage computed in the presenter's progress callback. For example, 512 of
     * 2048 bytes sent arrives here as 25.
     */
    @Override
    public void cloudUploading(int progress) {
        if (uploadDialog != null)
            uploadDialog.setProgress(progress);
    }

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

    /**
     * Gives the presenter the context it needs to create the OSS client and to copy the
     * replacement bill file during recovery.
     */
    @Override
    public Context getContext() {
        return this.context;
    }
}
