/*
 * Runs a base activity that sets up the screen, then lets the user pick up to six photos, uploads
 * them one at a time to Alibaba Cloud OSS and reports the uploaded file names to a web service.
 * onCreate runs model setup, then view setup, then data setup, and only when the app status is 1.
 * A picker result rebuilds uploadData and a strip of preview tiles whose child views are found by
 * tags built from the image path. A call to generatePhotoBytes starts a chain: bytes are read on
 * an IO thread, put to OSS, and progress and success messages come back through ossHandler on the
 * main thread. On each success ossHandler advances uploadPosition, and after the last photo it
 * sends the pipe-joined file names with ftid to callBackKepponService. initOSS must run after user
 * and the strip views are set, because it reads both.
 */
package com.renvanix.warehous.modules.program.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.selnorel.smart.sdk.local.ActivityStack;
import com.selnorel.smart.sdk.local.AppStatusManager;
import com.selnorel.smart.sdk.local.Permissions;
import com.bumptech.glide.Glide;
import com.smart.picture.selector.basic.SelectModel;
import com.smart.picture.selector.entity.PhotoBean;
import com.smart.picture.selector.intent.PhotoPickerIntent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.app.WarehouseLogistics;
import com.renvanix.warehous.entity.LocationEntity;
import com.renvanix.warehous.injector.component.ActivityComponent;
import com.renvanix.warehous.injector.component.DaggerActivityComponent;
import com.renvanix.warehous.injector.module.ActivityModule;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.component.service.location.LocationHelper;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.BitmapUtil;
import com.renvanix.warehous.utils.NetworkUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.StatusBarUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.Loading;
import com.renvanix.warehous.widget.UIProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Subclasses give the layout and three setup hooks, and receive the outcome through
 * uploadSuccessful or uploadFail.
 */
public abstract class BaseUpLoadActivity<P extends BaseContract.Presenter> extends AppCompatActivity implements BaseContract.View {

    /**
     * Records which action asked for permissions, so onRequestPermissionsResult can resume it.
     * Only PERMISSION_ALBUM is acted on.
     */
    public int checkPermissionType;
    /**
     * Left for injection. onDestroy checks it for null before detaching.
     */
    @Inject
    protected P presenter;

    /**
     * setUpBaseView wires the title bar only when this is non-null. In that case tv_back, iv_back
     * and ll_back are used without null checks, and only tv_title is checked.
     */
    protected Toolbar toolbar;

    public TextView tv_right;

    public ImageView iv_right;

    public TextView tv_back;

    public ImageView iv_back;

    public TextView tv_title;

    public LinearLayout ll_back;

    public TextView tv_title_sub;

    /**
     * Optional loading-state widget. Every show method checks it for null.
     */
    public Loading v_load;

    /**
     * Set to this in setUpBaseModel and returned by getContext. It is null before onCreate's
     * status-1 branch runs.
     */
    public Context context;

    public View divide;

    /**
     * A snapshot taken in setUpBaseData. The OSS key pair, bucket, company id and user name used
     * in the upload path and the final callback all come from it.
     */
    public UserEntity user;

    /**
     * Passed to setContentView in setUpBaseView.
     */
    public abstract int getLayout();

    /**
     * Runs last, after user is loaded and the activity is pushed on the stack.
     */
    protected abstract void setUpData(Bundle savedInstanceState);

    /**
     * Runs first, right after activityComponent is built, before any layout exists.
     */
    protected abstract void setUpModel();

    /**
     * Runs after setContentView, ButterKnife binding, router injection and toolbar setup. user is
     * still null at this point.
     */
    protected abstract void setUpView();


    /**
     * Built before setUpModel is called, so subclasses can use it there.
     */
    protected ActivityComponent activityComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status 0 restarts the app and skips all setup, so no layout is set. Status 1 runs the
        // three setup steps. Any other value leaves the activity blank.
        switch (AppStatusManager.getInstance().getAppStatus()) {
            case 0:
                AppUtils.restartApp(this);
                break;
            case 1:
                // The order is fixed: components, then views, then data. setUpData relies on the
                // views, and on user being loaded.
                setUpBaseModel();
                setUpBaseView();
                setUpBaseData(savedInstanceState);
                break;
        }
    }

    private void setUpBaseModel() {
        context = this;
        activityComponent = DaggerActivityComponent.builder().activityModule(new ActivityModule(this))
                .applicationComponent(((WarehouseLogistics) getApplication()).getApplicationComponent()).build();
        setUpModel();
    }

    /**
     * Empty by default. generatePhotoBytes refuses to start while this or ftid is empty, so
     * subclasses must call setOssFileFolder first.
     */
    String ossFileFolder = "";

    private void setUpBaseView() {
        setContentView(getLayout());
        // Must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        //沉浸式状态栏
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // Fills route-injected fields before setUpView reads them.
        ARouter.getInstance().inject(this);
        //ToolBar
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            //取消默认显示标题
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            //设置标题内容
            if (!TextUtils.isEmpty(getTitle())) {
                if (null != tv_title) {
                    tv_title.setText(getTitle());
                }
                tv_back.setText(getString(R.string.back));
                iv_back.setImageResource(R.mipmap.icon_titlebar_back_normal);
            }
            // The back area closes this activity. It does not go through onBackPressed.
            ll_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }
        // Runs whether or not a toolbar exists.
        setUpView();
    }

    private void setUpBaseData(Bundle savedInstanceState) {
        // Loaded before setUpData, so subclasses can read user there and call initOSS.
        user = UserHelpers.getInstance().getUser();
        //入栈
        ActivityStack.getStackManager().pushActivity(this);
        setUpData(savedInstanceState);
    }

    /**
     * tv_right must be non-null. The size is read as a pixel value and applied with
     * COMPLEX_UNIT_PX, so it is not scaled a second time.
     */
    protected void setUpRight(String title) {
        tv_right.setText(title);
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.black_level_two));
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_16));
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkAvailable(this);
    }

    @Override
    public void showError(String msg) {
        // Logs under the concrete subclass name. It then shows the error state and closes any
        // submit dialog.
        Log.e(getClass().getName(), msg);
        if (v_load != null){
            this.v_load.showError();
        }
        if (loadDialog != null)
            loadDialog.dismiss();
    }


    @Override
    public void showLoadEmpty() {
        if (v_load != null) {
            this.v_load.showEmpty();
        }

    }

    @Override
    public void showLoading() {
        if (v_load != null) {
            this.v_load.showLoading();
        }
    }

    @Override
    public void showContent() {
        // Clears both loading forms. The upload failure path and the callback's failure paths use
        // this.
        if (v_load != null)
            this.v_load.showContent();
        if (loadDialog != null)
            loadDialog.dismiss();
    }

    @Override
    public void showDetailLoading() {
        if (v_load != null)
            this.v_load.showDetialLoading();
    }

    @Override
    public void showSubmitLoading() {
        // Kept in loadDialog, so showContent or showError can dismiss it later.
        loadDialog = UIProgressDialog.showProgressDialog(context, context.getResources().getString(R.string.pleasewait));
    }

    @Override
    public void showSubmitNoCancelLoading() {
        loadDialog = UIProgressDialog.showProgressDialog(context, context.getResources().getString(R.string.pleasewait), false);
    }

    /**
     * Empty default. Subclasses override it when they need it.
     */
    @Override
    public void submitSuccess() {

    }

    @Override
    public void submitFail(String msg) {

    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Null until showSubmitLoading or showSubmitNoCancelLoading runs. Both dismiss sites check for
     * that.
     */
    UIProgressDialog loadDialog;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item is routed to onBackPressed, and the superclass result is still
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Created by initOSS and used by uploadToOss, so initOSS must run before any upload.
     */
    OSS oss;

    /**
     * Needs user to be non-null, so call it from setUpData or later. llScrollImages and ivAddImg
     * must also already be assigned. It builds the client from the user's key pair and wires the
     * two tap handlers.
     */
    public void initOSS() {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(user.getOssKeyId(), user.getOssKeySecret());
        oss = new OSSClient(context, "https://oss-cn-hangzhou.aliyuncs.com", credentialProvider);

        llScrollImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the strip reopens the picker only when photos are already chosen. An
                // empty strip relies on ivAddImg instead.
                if (uploadData.size()==0)return;
                gotoPhotoPicker();
            }
        });

        ivAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionType = PERMISSION_ALBUM;
                // If this returns false, the picker is left to onRequestPermissionsResult. That
                // method opens it once every requested permission is granted and
                // checkPermissionType is still PERMISSION_ALBUM.
                boolean canGoOn = new PermissionsUtils().popUpReminder(BaseUpLoadActivity.this, true, true, true, false, false, false);
                if (!canGoOn) return;//若权限不允许，直接返回
                gotoPhotoPicker();
            }
        });
    }

    public void gotoPhotoPicker() {
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        // Multi-select with the camera enabled, capped at six photos in total. The current
        // uploadData is passed as preselected, so the result is the whole new selection.
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCamera(true);
        intent.setMaxTotal(6);
        intent.setSelectedPhotos(uploadData);
        LocationEntity location = LocationHelper.getLocationEntity(context);
        // A watermark with city and address is added only when a location is known.
        if (location != null) {
            intent.setWaterMaker(location.getCity(), location.getAddress());
        }
        // Request code 12 is what onActivityResult checks for.
        startActivityForResult(intent, 12);
    }

    public void setOssFileFolder(String ossFileFolder) {
        this.ossFileFolder = ossFileFolder;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper reports the outcome through the listener. A partial grant does nothing.
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Permissions.OnPermissionHandleOverListener() {
            @Override
            public void onHandleOver(boolean isAllPermissionGranted, Map<String, Integer> permissionActionMap) {
                if (isAllPermissionGranted) {
                    if (checkPermissionType == PERMISSION_ALBUM) {
                        gotoPhotoPicker();
                    }
                }

            }

        });
    }

    /**
     * The what codes that ossHandler switches on.
     */
    final int MSG_UPLOAD_PRO = 10, MSG_UPLOAD_SUCESS = 11;
    /**
     * PERMISSION_CAMERA is not acted on in this class.
     */
    public final int PERMISSION_ALBUM = 1, PERMISSION_CAMERA = 2;

    /**
     * The ordered selection. During upload, each bean also gets an object path, a file name and a
     * progress value.
     */
    public ArrayList<PhotoBean> uploadData = new ArrayList<>();

    /**
     * Holds the preview tiles. Every tag lookup for progress and delete searches within it.
     */
    public LinearLayout llScrollImages;

    public LinearLayout ll_photo_list;

    public ImageView ivAddImg;

    /**
     * Index of the photo being uploaded. The success handler advances it, and resetUploadPicture
     * sets it back to zero.
     */
    public int uploadPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from request 12 is handled. A cancelled picker leaves the selection
        // and tiles untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            // The returned paths replace uploadData completely, because the picker was given the
            // old selection. For example, two earlier photos plus one new one return three paths,
            // and all three tiles are rebuilt.
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            uploadData.clear();
            for (String path : result) {
                PhotoBean photoBean = PhotoBean.createBean(path);
                uploadData.add(photoBean);
            }
            // The old tiles are removed first, otherwise the rebuild would append duplicates.
            llScrollImages.removeAllViews();
            addImagePreView(uploadData);
        }
    }

    public void addImagePreView(ArrayList<PhotoBean> uploadData) {
        // Each tile is a 60dp square, with a 10dp left margin and 2dp padding.
        int wh = DisplayUtil.dp2px(context, 60);
        for (PhotoBean bean : uploadData) {

            RelativeLayout viewItem = new RelativeLayout(context);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(wh, wh);
            linearLayoutParams.setMargins(DisplayUtil.dp2px(context, 10), 0, 0, 0);
            viewItem.setLayoutParams(linearLayoutParams);
            viewItem.setBackgroundResource(R.mipmap.icon_photo_item);
            viewItem.setPadding(DisplayUtil.dp2px(context, 2),
                    DisplayUtil.dp2px(context, 2),
                    DisplayUtil.dp2px(context, 2),
                    DisplayUtil.dp2px(context, 2));

            // Each child's tag is the image path plus a suffix, which uploadRefresh and the delete
            // listener use to find it. Two beans with the same path would share tags, and
            // findViewWithTag returns the first match.
            viewItem.setTag(bean.getImgPath() + "_content");
            llScrollImages.addView(viewItem);

            ImageView iv = new ImageView(context);
            iv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setImageResource(R.mipmap.icon_add_pic);
            viewItem.addView(iv);


            File file = new File(bean.getImgPath());
            // Decodes at tile size and centre-crops. A missing or unreadable file shows the error
            // image.
            Glide.with(context).load(file)
                    .placeholder(R.mipmap.icon_default_error)
                    .error(R.mipmap.icon_default_error)
                    .override(wh, wh)
                    .centerCrop()
                    .into(iv);


            View viewTranslucent = new View(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // An alpha of 150 out of 255 gives a light gray overlay that is about 59% opaque. It
            // stays hidden until progress arrives.
            viewTranslucent.setBackgroundColor(Color.argb(150, 227, 227, 227));
            viewTranslucent.setTag(bean.getImgPath() + "_translucent");
            viewTranslucent.setVisibility(View.GONE);
            viewItem.addView(viewTranslucent);

            // A 5dp horizontal bar pinned to the bottom, with 5dp side margins and a 10dp bottom
            // margin. It is hidden until progress arrives.
            ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            RelativeLayout.LayoutParams pbLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(context, 5));
            pbLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            pbLayoutParams.setMargins(DisplayUtil.dp2px(context, 5),
                    0,
                    DisplayUtil.dp2px(context, 5),
                    DisplayUtil.dp2px(context, 10));

            progressBar.setLayoutParams(pbLayoutParams);
            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.layer_progressbar_bg_orange));
            progressBar.setTag(bean.getImgPath() + "_bar");
            // Gives the bar an id, so the percent text can be placed ABOVE it. Every tile reuses
            // the same id, and each rule resolves inside its own RelativeLayout.
            progressBar.setId(97299);
            viewItem.addView(progressBar);
            progressBar.setVisibility(View.GONE);

            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView.setTag(bean.getImgPath() + "_text");
            textView.setText("");
            textView.setTextSize(12.0f);
            textView.setTextColor(ContextCompat.getColor(context, R.color.orange_level_one));
            textViewLayoutParams.addRule(RelativeLayout.ABOVE, progressBar.getId());
            textViewLayoutParams.setMargins(0, 0, 0, DisplayUtil.dp2px(context, 5));
            textView.setLayoutParams(textViewLayoutParams);
            viewItem.addView(textView);


            ImageView imDel = new ImageView(context);
            // The bean itself is the tag, so the delete listener removes that exact object from
            // uploadData.
            imDel.setTag(bean);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(context, 30), DisplayUtil.dp2px(context, 30));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            imDel.setImageResource(R.mipmap.icon_choose_del);
            imDel.setPadding(DisplayUtil.dp2px(context, 15), 0, 0, DisplayUtil.dp2px(context, 15));
            imDel.setLayoutParams(layoutParams);
            imDel.setOnClickListener(new onDeleteListener());
            viewItem.addView(imDel);

        }
    }

    /**
     * Built on the main thread when the activity is constructed, so messages sent from OSS
     * callback threads are handled there.
     */
    Handler ossHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPLOAD_PRO:
                    PhotoBean bean = (PhotoBean) msg.obj;
                    uploadRefresh(bean, false);
                    break;

                // For example, with three photos, the success for index 0 moves uploadPosition to
                // 1 and uploads index 1. The success for index 2 moves it to 3, which is not below
                // 3, so the file list is reported instead.
                case MSG_UPLOAD_SUCESS:
                    final PhotoBean uploadedBean = (PhotoBean) msg.obj;
                    uploadRefresh(uploadedBean, true);
                    uploadPosition++;
                    if (uploadPosition < uploadData.size()) {
                        generatePhotoBytes(uploadPosition);
                    } else {
                        callBackKepponService(ftid, user.getOssBucket(), ossFileFolder, user.getUserName(), getUploadFiles());
                    }
                    break;
            }
        }
    };

    /**
     * Looks up the tile's three views by tag. It returns silently if any of them is gone, for
     * example after a delete or a rebuild.
     */
    public void uploadRefresh(PhotoBean bean, boolean isUploadSuc) {
        ProgressBar progressBar = llScrollImages.findViewWithTag(bean.getImgPath() + "_bar");
        TextView textView = llScrollImages.findViewWithTag(bean.getImgPath() + "_text");
        View viewTranslucent = llScrollImages.findViewWithTag(bean.getImgPath() + "_translucent");

        if (progressBar == null || textView == null || viewTranslucent == null) return;
        // Progress shows the overlay, the percent and the bar. Success hides all three again.
        if (!isUploadSuc) {
            viewTranslucent.setVisibility(View.VISIBLE);
            textView.setText(bean.getProgress() + "%");
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(bean.getProgress());
        } else {
            textView.setText("");
            progressBar.setVisibility(View.GONE);
            viewTranslucent.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the bean from uploadData and drops its whole tile, found by the _content tag.
     */
    class onDeleteListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            PhotoBean bean = (PhotoBean) view.getTag();
            uploadData.remove(bean);
            View viewTranslucent = llScrollImages.findViewWithTag(bean.getImgPath() + "_content");
            llScrollImages.removeView(viewTranslucent);
        }
    }

    /**
     * The order number sent to callBackKepponService. It must be non-empty before
     * generatePhotoBytes will start.
     */
    String ftid;

    public void setFtid(String ftid) {
        this.ftid = ftid;
    }

    /**
     * 获取上传的图片文件名，以|分隔
     */
    String getUploadFiles() {
        // Names follow uploadData order, and an empty list gives an empty string. File names are
        // set only by generatePhotoBytes, so each bean gets one only after its own upload step.
        ArrayList<String> subFileNames = new ArrayList<>();
        for (PhotoBean b1 : uploadData) {
            subFileNames.add(b1.getFileName());
        }
        return TextUtils.join("|", subFileNames);
    }

    boolean isTaskUploadProcess;

    public void generatePhotoBytes(int position) {
        // With no ftid or folder, a message is shown and nothing starts.
        if (TextUtils.isEmpty(ftid) || TextUtils.isEmpty(ossFileFolder)) {
            UIUtils.showMsg(context, "请检查配置!");
            return;
        }
        isTaskUploadProcess = true;
        Observable.create(new ObservableOnSubscribe<byte[]>() {

            @Override
            public void subscribe(ObservableEmitter<byte[]> e) throws Exception {
                // The object key is company id, then folder, then app_ plus a generated name. For
                // example, company 42 and folder in give 42/in/app_ followed by that name.
                // File.separator is '/' on Android.
                StringBuffer sffolder = new StringBuffer(user.getCompanyId()).append(File.separator)
                        .append(ossFileFolder + File.separator);
                String fileName = "app_" + BitmapUtil.getPhotoFileName();
                sffolder.append(fileName);
                // Stored on the bean so uploadToOss can read the key, and getUploadFiles can read
                // the name afterwards.
                uploadData.get(position).setObjectPath(sffolder.toString());
                uploadData.get(position).setFileName(fileName);
                byte[] data = BitmapUtil.getImageFileBytes(uploadData.get(position).getImgPath());
                e.onNext(data);
                e.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe((new Observer<byte[]>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.i("daf--->", d + "");
            }

            @Override
            public void onNext(byte[] s) {
                // Starts the OSS put for the same index on the main thread.
                uploadToOss(position, s);
            }

            @Override
            public void onError(Throwable e) {
                Log.i("daf--->", e + "");
                // A failed read stops the chain at this photo. uploadPosition stays where it was.
                UIUtils.showMsg(context, "读取图片失败");
            }

            @Override
            public void onComplete() {
                Log.i("daf--->", "555");
            }
        }));
    }


    public void uploadToOss(int position, byte[] data) {
        final PhotoBean bean = uploadData.get(position);
        String objectKey = bean.getObjectPath();
        // The bucket comes from user, and the key was set by generatePhotoBytes.
        PutObjectRequest put = new PutObjectRequest(user.getOssBucket(), objectKey, data);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Multiplying in long before dividing keeps the percent exact. For example, 512 of
                // 2048 bytes gives 25.
                int pro = (int) ((currentSize * 100) / totalSize);
                bean.setProgress(pro);
                Message msg = Message.obtain();
                msg.what = MSG_UPLOAD_PRO;
                msg.obj = bean;
                // Progress callbacks arrive on SDK threads, so the update is posted to ossHandler
                // instead of touching views here.
                ossHandler.sendMessage(msg);
            }
        });
        // Only the latest task is tracked. Any earlier one is cancelled before the next put
        // starts.
        if (uploadTask != null) {
            uploadTask.cancel();
        }
        // Returns at once. The result arrives through the callback on an SDK thread.
        uploadTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Message msg = Message.obtain();
                msg.what = MSG_UPLOAD_SUCESS;
                msg.obj = bean;
                // Hands the bean to the main thread, where the chain advances.
                ossHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Runs on an OSS thread: the loading is cleared and the subclass told on the main thread.
                ossHandler.post(() -> { showContent(); uploadFail(); });
            }
        });
    }

    /**
     * The most recent OSS put. uploadToOss cancels it before starting another.
     */
    OSSAsyncTask uploadTask;

    /**
     * 回调完善图片信息
     *
     * @param ftid   单号
     * @param bucket OSS 标识
     * @param type   文件目录
     * @param user   用户名
     * @param objid  文件名称
     */
    public void callBackKepponService(String ftid, String bucket, String type, String user, String objid) {
        // Builds a form-encoded body from the five named fields and sends it asynchronously. On
        // Android, Retrofit delivers callbacks on the main thread, so views can be touched there.
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("ftid", ftid);
        requestWrapper.addEntity("bucket", bucket);
        requestWrapper.addEntity("type", type);
        requestWrapper.addEntity("user", user);
        requestWrapper.addEntity("objid", objid);
        Call<ResponseBody> call = webService.AddIMG(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())));
        call.enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Status S calls uploadSuccessful. Any other status shows the error message,
                    // which also dismisses any submit dialog.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        uploadSuccessful();
                    } else {
                        showError(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An error status (no body) or an unreadable answer hides the loading state, as a transport failure does.
                    showContent();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showContent();
            }
        });
    }

    /**
     * Called after the server accepts the uploaded file names.
     */
    public abstract void uploadSuccessful();

    /**
     * Called on the main thread after an OSS put fails, right after showContent.
     */
    public abstract void uploadFail();

    /**
     * 重置数据
     */
    public void resetUploadPicture() {
        if (uploadData != null) {
            uploadData.clear();
        }
        // Zeroing matters because the success handler advances from this value. Otherwise a second
        // batch would start counting from the old end.
        uploadPosition = 0;
        // llScrollImages must be assigned before this is called.
        llScrollImages.removeAllViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            // Detached only when injection supplied a presenter.
            presenter.detachView();
        }
        //出栈
        ActivityStack.getStackManager().popActivity(this);
    }
}
