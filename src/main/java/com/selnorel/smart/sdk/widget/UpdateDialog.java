/*
 * Shows an update prompt that displays a new version's number, size and HTML release notes, then
 * downloads and installs the package on request. The static factory builds the dialog, stores the
 * update data, fills the views from it and sizes the window. Pressing update swaps the button row
 * for a progress bar and starts the download through the wrapper. Progress and failure callbacks
 * are posted to an inner handler that updates the views, while completion dismisses the dialog and
 * opens the system installer.
 */
package com.selnorel.smart.sdk.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnorel.smart.sdk.R;
import com.selnorel.smart.sdk.entity.UpdateEntity;
import com.selnorel.smart.sdk.local.listener.IUpdateDowload;
import com.selnorel.smart.sdk.modules.version.UpdateWrapper;
import com.selnorel.smart.sdk.util.CovertUtil;
import com.selnorel.smart.sdk.util.UiUtils;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Holds the update data and download wrapper shared by the click listeners, the handler and the
 * installer.
 */
public class UpdateDialog extends BaseDialog {

    TextView tv_title;
    TextView tv_version;
    TextView tv_size;
    TextView tv_content;

    Button bt_close;
    Button bt_update;

    NumberProgressBar pb_progress;

    LinearLayout  ll_click;

    UpdateEntity updateEntity;
    UpdateWrapper updateWrapper;

    /**
     * Message codes put in what, so the handler can tell a progress step from a failure.
     */
    final int  MSG_OBJ_PROGRESS=101;
    final int  MSG_OBJ_FAIL=100;
    Context context;
    /**
     * Created in the constructor with the no-argument Handler constructor, so its messages run on
     * the looper of the thread that built the dialog, whichever thread the download callbacks come
     * from.
     */
    ProgressHandler progressHandler;

    /**
     * Call order matters: initUpdateInfo reads updateEntity and the bound views, so the entity is
     * set first. With a 1080-pixel-wide screen the size arguments are 720 and 1080.
     */
    public static UpdateDialog newInstance(Context context, UpdateEntity entity,UpdateWrapper updateWrapper){
        UpdateDialog updateDialog=new UpdateDialog(context);
        updateDialog.setUpdateEntity(entity);
        updateDialog.initUpdateInfo();
        updateDialog.setUpdateWrapper(updateWrapper);
        updateDialog.setDialogSize(UiUtils.getScreenWidth(context) * 2 / 3, UiUtils.getScreenWidth(context));
        return updateDialog;
    }

    private UpdateDialog(Context context) {
        super(context, R.layout.sdk_view_version_update);
        this.context=context;
        progressHandler= new ProgressHandler(context);
    }

    @Override
    protected void initViews() {
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_version=(TextView)findViewById(R.id.tv_version);
        tv_size=(TextView)findViewById(R.id.tv_size);
        tv_content=(TextView)findViewById(R.id.tv_content);

        bt_close=(Button)findViewById(R.id.bt_close);
        bt_update=(Button)findViewById(R.id.bt_update);
        pb_progress=(NumberProgressBar)findViewById(R.id.pb_progress);
        ll_click=(LinearLayout)findViewById(R.id.ll_click);
    }

    @Override
    protected void initListeners() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
          bt_close.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                    UpdateDialog.this.dismiss();
              }
          });
          bt_update.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  pb_progress.setVisibility(View.VISIBLE);
                  ll_click.setVisibility(View.GONE);
                  // The file is named after the app id, so an id of abc downloads to abc.apk.
                  String fileName=new StringBuilder(updateEntity.getAppId()).append(".apk").toString();
                  updateWrapper.downloadApkFile(updateEntity.getApkurl(),fileName,updateEntity.getFileSize(), new IUpdateDowload() {
                      @Override
                      public void onProgress(int progress) {
                          Message msg = progressHandler.obtainMessage();
                          msg.arg1=progress;
                          msg.what=MSG_OBJ_PROGRESS;
                          progressHandler.sendMessage(msg);
                      }
                      @Override
                      public void onFinish(File file) {
                          // Unlike progress and failure, completion is not routed through the
                          // handler; it dismisses and installs directly from the callback.
                          UpdateDialog.this.dismiss();
                          install(file);
                      }
                      @Override
                      public void onFail(String error) {
                          // The error text travels in obj; the handler substitutes a default
                          // message when it is empty.
                          Message msg = progressHandler.obtainMessage();
                          msg.obj=error;
                          msg.what=MSG_OBJ_FAIL;
                          progressHandler.sendMessage(msg);
                      }
                  });
              }
          });
    }

    private void initUpdateInfo() {
        // The shader runs top to bottom over one text-size of height, and CLAMP holds the end
        // colour beyond it.
        LinearGradient vGradient = new LinearGradient(0, 0, 0, tv_title.getPaint().getTextSize(),
                Color.parseColor("#2979fb"), Color.parseColor("#5E25D3"), Shader.TileMode.CLAMP);
        tv_title.getPaint().setShader(vGradient);
        tv_title.invalidate();
        tv_version.setText("最新版 V"+updateEntity.getAppVer());
        tv_size.setText("版本大小 "+ CovertUtil.ConvertFileSize(updateEntity.getFileSize()));
        tv_content.setText(Html.fromHtml(updateEntity.getUpdateContent()));
        // A force status of 1 hides the close button; since the dialog is also not cancelable,
        // updating is then the only way out.
        if(updateEntity.getForceStatus()==1){
            bt_close.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the system package installer for the downloaded file, choosing the URI scheme by
     * platform version.
     */
    public void install(File mFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 判读版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 通过FileProvider在应用包名下对外提供文件路径
            Uri apkUri =
                    FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                            mFile);
            // setFlags replaces any flags, so read permission on the content URI is the only flag
            // on this branch.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 参数一：上下文, 参数二：Provider主机地址 和配置文件中保持一致   参数三：共享的文件
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Before Android 7.0 a plain file URI is used, and NEW_TASK lets the activity start
            // from a non-activity context.
            intent.setDataAndType(Uri.fromFile(mFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setUpdateEntity(UpdateEntity updateEntity) {
        this.updateEntity = updateEntity;
    }

    public void setUpdateWrapper(UpdateWrapper updateWrapper) {
        this.updateWrapper = updateWrapper;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * Applies download events to the dialog's views; the weak reference lets messages be dropped
     * once the context is gone.
     */
    public class ProgressHandler extends Handler {
        private WeakReference<Context> mActivityWeakReference;
        public ProgressHandler(Context activity) {
            mActivityWeakReference = new WeakReference<Context>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Context activity = mActivityWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // On failure the bar is reset and hidden and the button row restored, so the
                    // user can retry or close.
                    case MSG_OBJ_FAIL:
                             String errorMsg= (String) msg.obj;
                             if(TextUtils.isEmpty(errorMsg)){
                                 UiUtils.showMsg(UpdateDialog.this.context,"下载异常");
                             }else {
                                 UiUtils.showMsg(UpdateDialog.this.context,errorMsg);
                             }
                             pb_progress.setProgress(0);
                             pb_progress.setVisibility(View.GONE);
                             ll_click.setVisibility(View.VISIBLE);
                        break;
                    case MSG_OBJ_PROGRESS:
                        pb_progress.setProgress(msg.arg1);
                        break;
                }
            }
        }
    }

}
