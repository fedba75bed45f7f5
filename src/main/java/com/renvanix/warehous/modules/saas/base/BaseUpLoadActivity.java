/*
 * Base screen for forms that attach photos. On creation it registers itself in the activity stack,
 * sends the user to the splash screen when the app status reads 0, styles the status bar, binds
 * views, builds the Dagger component and wires the toolbar when one is present. init() connects
 * the add button and the thumbnail strip to a photo picker. The picker result, under request code
 * 12, rebuilds two parallel lists, uploadData and uploadBase64Data, and a strip of 60dp thumbnail
 * cells whose child views are found later by tags built from the image path. uploadRefresh drives
 * each cell's progress overlay, and generatePhotoBytes gives one photo an object path and file
 * name, then reads its bytes on an io thread.
 */
package com.renvanix.warehous.modules.saas.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.selnorel.smart.sdk.local.ActivityStack;
import com.selnorel.smart.sdk.local.AppStatusManager;
import com.selnorel.smart.sdk.local.Permissions;
import com.bumptech.glide.Glide;
import com.smart.picture.selector.basic.SelectModel;
import com.smart.picture.selector.entity.PhotoBean;
import com.smart.picture.selector.intent.PhotoPickerIntent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.app.WarehouseLogistics;
import com.renvanix.warehous.injector.component.ActivityComponent;
import com.renvanix.warehous.injector.component.DaggerActivityComponent;
import com.renvanix.warehous.injector.module.ActivityModule;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.saas.entity.UploadFileEntity;
import com.renvanix.warehous.modules.splash.SplashActivity;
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
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * description 基础activity
 */

public abstract class BaseUpLoadActivity<P extends BaseContract.Presenter> extends AppCompatActivity
        implements BaseContract.View {

    /**
     * Built in onCreate from an ActivityModule for this activity and the application's own
     * component.
     */
    protected ActivityComponent activityComponent;
    /**
     * Read once in onCreate; generatePhotoBytes uses its company id as the first segment of every
     * object path.
     */
    public UserEntity user;

    public Context context;
    /**
     * The header, loading and photo views below are filled by the view binder and stay null when
     * the layout lacks their id.
     */
    protected Toolbar toolbar;
    public LinearLayout ll_back;
    public ImageView iv_back;
    public TextView tv_back;
    public TextView tv_right;
    public ImageView iv_right;
    public TextView tv_title;
    public TextView tv_title_sub;
    public View divide;
    public ImageView ivAddImg;
    public LinearLayout llScrollImages;
    protected LinearLayoutManager layoutManager;
    public Loading v_load;
    public LinearLayout ll_photo_list;
    /**
     * Set by field injection; onDestroy detaches it from this view.
     */
    @Inject
    protected P presenter;

    /**
     * Assigned only by the two submit-loading methods; showError and showContent dismiss it when
     * it exists.
     */
    UIProgressDialog loadDialog;
    OSS oss;
    /**
     * Middle segment of the object path; while it is empty, generatePhotoBytes refuses to start.
     */
    String ossFileMaFolder = "";
    /**
     * Parallel to uploadBase64Data: entry i of both lists comes from the same picked file, which
     * is why deletion removes the same index from each.
     */
    public ArrayList<PhotoBean> uploadData = new ArrayList<>();
    public ArrayList<UploadFileEntity> uploadBase64Data = new ArrayList<>();
    public int uploadPosition;
    String ftid;
    OSSAsyncTask uploadTask;
    /**
     * Set to true when generatePhotoBytes starts, and back to false only on error.
     */
    boolean isTaskUploadProcess;
    final int MSG_UPLOAD_PRO = 10;
    final int MSG_UPLOAD_SUCESS = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks views up
        // inside it.
        setContentView(getLayout());
        ActivityStack.getStackManager().pushActivity(this);
        // Starting the splash screen does not finish this activity, so the rest of onCreate still
        // runs.
        checkAppStatus();
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // Picker intents, dialogs and the thumbnail views all build from this context.
        context = this;

        //ButterKnife绑定管理
        ButterKnife.bind(this);

        //自动注入管理
        ARouter.getInstance().inject(this);

        activityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(((WarehouseLogistics) getApplication()).getApplicationComponent())
                .build();
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            // getTitle() returns the activity label; the back text and icon are set only when that
            // label is non-empty.
            if (!TextUtils.isEmpty(getTitle())) {
                if (tv_title != null) {
                    tv_title.setText(getTitle());
                }
                tv_back.setText(getString(R.string.back));
                iv_back.setImageResource(R.mipmap.icon_titlebar_back_normal);
            }
            // The back area closes the screen directly rather than going through onBackPressed.
            ll_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        user = UserHelpers.getInstance().getUser();
        // Vertical layout manager prepared for subclasses; this class never attaches it to a list.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    public abstract int getLayout();

    protected void showDivide(boolean isShow) {
        if (isShow) {
            divide.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the divider's space collapses.
            divide.setVisibility(View.GONE);
        }
    }

    protected void setTitle(String title) {
        tv_title.setText(title);
    }

    protected void setSubTitle(String subTitle) {
        tv_title_sub.setText(subTitle);
    }

    protected void setRightText(String rightText) {
        tv_right.setText(rightText);
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.black_level_two));
        // The dimension resource is already scaled to pixels, so COMPLEX_UNIT_PX applies it as is
        // and it is not scaled a second time.
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_16));
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkAvailable(this);
    }

    @Override
    public void showError(String msg) {
        // Logs under the concrete subclass name, switches the loading view to its error state and
        // closes any submit dialog.
        Log.e(getClass().getName(), msg);
        if (v_load != null) {
            v_load.showError();
        }
        if (loadDialog != null) {
            loadDialog.dismiss();
        }

    }

    @Override
    public void showLoadEmpty() {
        if (v_load != null) {
            v_load.showEmpty();
        }
    }

    @Override
    public void showLoading() {
        if (v_load != null) {
            v_load.showLoading();
        }
    }

    @Override
    public void submitSuccess() {


    }

    @Override
    public void submitFail(String message) {

    }

    @Override
    public void showContent() {
        if (v_load != null) {
            v_load.showContent();
        }
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void showDetailLoading() {
        if (v_load != null) {
            v_load.showDetialLoading();
        }
    }

    @Override
    public void showSubmitLoading() {
        // Each call replaces the loadDialog reference; the variant below passes false, which makes
        // its dialog non-cancellable.
        loadDialog = UIProgressDialog.showProgressDialog(context, context.getResources().getString(R.string.pleasewait));
    }

    @Override
    public void showSubmitNoCancelLoading() {
        loadDialog = UIProgressDialog.showProgressDialog(context, context.getResources().getString(R.string.pleasewait), false);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow behaves like the back key, and the item is still passed on to
        // super.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Subclasses call this after views are bound; llScrollImages and ivAddImg must be present in
     * the layout.
     */
    public void init() {
        llScrollImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the strip reopens the picker only when photos are already selected, so
                // the selection can be edited.
                if (uploadData.size() == 0) return;
                gotoPhotoPicker();
            }
        });
        ivAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsUtils permissionsUtils = new PermissionsUtils();
                // The picker opens at once only when popUpReminder returns true; otherwise
                // onRequestPermissionsResult opens it once the required permissions pass.
                if (!permissionsUtils.popUpReminder(BaseUpLoadActivity.this, true, true, true,
                        false, false, false)) {
                    return;
                } else {
                    gotoPhotoPicker();
                }
            }
        });
    }

    /**
     * Multi-select picker with a camera option, capped at 6 photos and seeded with the current
     * selection, so its result is the whole new selection; request code 12 matches
     * onActivityResult.
     */
    public void gotoPhotoPicker() {
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCamera(true);
        intent.setMaxTotal(6);
        intent.setSelectedPhotos(uploadData);
        startActivityForResult(intent, 12);
    }

    public void setOssFileMaFolder(String ossFileMaFolder) {
        this.ossFileMaFolder = ossFileMaFolder;
    }

    public void setFtid(String ftid) {
        this.ftid = ftid;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission result, whatever its request code, opens the picker when mustPassed is
        // true.
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Permissions.OnPermissionHandleOverListener() {

            @Override
            public void onHandleOver(boolean mustPassed, Map<String, Integer> mapPermissions) {
                if (mustPassed) {
                    gotoPhotoPicker();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择照片返回
        if (resultCode == RESULT_OK && requestCode == 12) {
            ArrayList<String> strings = data.getStringArrayListExtra("select_result");
            // Both lists are cleared because the picker returns the full selection, seeded from
            // the old one; keeping the old entries would duplicate them.
            uploadData.clear();
            uploadBase64Data.clear();
            for (String sting : strings) {
                uploadData.add(PhotoBean.createBean(sting));
                // This generated name is stored only in the Base64 entry; generatePhotoBytes later
                // gives the PhotoBean its own, separately generated name.
                String fileName = "app_" + BitmapUtil.getPhotoFileName();
                UploadFileEntity uploadFileEntity = new UploadFileEntity();
                uploadFileEntity.setFileName(fileName);
                // The whole file is read and Base64-encoded here, on the thread that delivers the
                // activity result.
                uploadFileEntity.setFileString(BitmapUtil.getBase64StringFromFile(sting));
                uploadBase64Data.add(uploadFileEntity);
            }
            // Old cells are removed first, so the strip matches uploadData exactly.
            llScrollImages.removeAllViews();
            addImagePreView(uploadData);
        }
    }

    /**
     * For each photo this builds a 60dp square cell with a 10dp left margin, holding an image, a
     * translucent overlay, a progress bar, a percent label and a delete button. Each child except
     * the image is tagged with the path plus a suffix. For example, "/sdcard/a.jpg" yields
     * "/sdcard/a.jpg_content", "_translucent", "_bar" and "_text", which uploadRefresh and the
     * delete listener look up with findViewWithTag. Two photos with the same path would share
     * tags, and the first match wins.
     */
    public void addImagePreView(ArrayList<PhotoBean> filesDataAdnPath) {

        int wh = DisplayUtil.dp2px(context, 60);
        for (PhotoBean filePath : filesDataAdnPath) {
            //content
            RelativeLayout layout = new RelativeLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    wh, wh);
            params.setMargins(DisplayUtil.dp2px(context, 10), 0, 0, 0);
            layout.setLayoutParams(params);
            layout.setBackgroundResource(R.mipmap.icon_photo_item);
            layout.setPadding(DisplayUtil.dp2px(context, 2), DisplayUtil.dp2px(context, 2), DisplayUtil.dp2px(context, 2), DisplayUtil.dp2px(context, 2));

            layout.setTag(filePath.getImgPath() + "_content");
            llScrollImages.addView(layout);

            //图片
            ImageView image = new ImageView(context);
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            image.setLayoutParams(lps);
            // The add-picture icon shows until Glide replaces it.
            image.setImageResource(R.mipmap.icon_add_pic);
            layout.addView(image);
            File file = new File(filePath.getImgPath());
            // Loaded at 60dp by 60dp and center-cropped; the error icon serves both as placeholder
            // and as the failure image.
            Glide.with(context)
                    .load(file)
                    .placeholder(R.mipmap.icon_default_error)
                    .error(R.mipmap.icon_default_error)
                    .override(wh, wh)
                    .centerCrop()
                    .into(image);

            //透明
            View view = new View(context);
            RelativeLayout.LayoutParams paramsTranslucent = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // Alpha 150 of 255; hidden until uploadRefresh reports progress.
            view.setBackgroundColor(Color.argb(150, 227, 227, 227));
            view.setTag(filePath.getImgPath() + "_translucent");
            view.setVisibility(View.GONE);
            layout.addView(view);

            //进度条
            ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dp2px(context, 5));
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            param.setMargins(DisplayUtil.dp2px(context, 5), 0, DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 10));
            bar.setLayoutParams(param);
            bar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.layer_progressbar_bg_orange));
            bar.setTag(filePath.getImgPath() + "_bar");
            // A fixed id lets the label below sit ABOVE the bar; every cell reuses this id, but
            // each rule resolves inside its own RelativeLayout.
            bar.setId(97299);
            layout.addView(bar);
            bar.setVisibility(View.GONE);

            //进度文本
            TextView tv = new TextView(context);
            RelativeLayout.LayoutParams paraTip = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            paraTip.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tv.setTag(filePath.getImgPath() + "_text");
            tv.setText("");
            tv.setTextSize(12f);
            tv.setTextColor(ContextCompat.getColor(context, R.color.orange_level_one));
            paraTip.addRule(RelativeLayout.ABOVE, bar.getId());
            paraTip.setMargins(0, 0, 0, DisplayUtil.dp2px(context, 5));
            tv.setLayoutParams(paraTip);
            layout.addView(tv);

            ImageView ivOptionPic = new ImageView(context);
            // Tagged with the PhotoBean itself rather than a string, so the listener can look it
            // up in uploadData.
            ivOptionPic.setTag(filePath);
            RelativeLayout.LayoutParams simpleUnpaidParams = new RelativeLayout.LayoutParams(
                    DisplayUtil.dp2px(context, 30),
                    DisplayUtil.dp2px(context, 30));

            // getId() on this new view returns View.NO_ID (-1), which is nonzero, so
            // RelativeLayout treats the rule as true and pins the button to the right edge, at the
            // top by default.
            simpleUnpaidParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, ivOptionPic.getId());
            ivOptionPic.setImageResource(R.mipmap.icon_choose_del);
            // 15dp of left and bottom padding inside the 30dp box pushes the icon into the
            // top-right corner.
            ivOptionPic.setPadding(DisplayUtil.dp2px(context, 15), 0,
                    0, DisplayUtil.dp2px(context, 15));
            ivOptionPic.setLayoutParams(simpleUnpaidParams);
            ivOptionPic.setOnClickListener(new onDeleteListener());
            layout.addView(ivOptionPic);

        }

    }

    /**
     * The index is taken before removal so the Base64 list can drop the same position. An index of
     * -1, for a bean not found by equals, skips that removal. The whole cell is then removed
     * through its "_content" tag.
     */
    class onDeleteListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            PhotoBean tag = (PhotoBean) v.getTag();
            int index = uploadData.indexOf(tag);
            uploadData.remove(tag);
            if (index >= 0 && index < uploadBase64Data.size()) {
                uploadBase64Data.remove(index);
            }
            View viewWithTag = llScrollImages.findViewWithTag(tag.getImgPath() + "_content");
            llScrollImages.removeView(viewWithTag);
        }
    }

    /**
     * Does nothing when any of the three tagged views is missing, for instance after the cell was
     * deleted. With progress 40, the label reads "40%" and the bar shows 40 while the overlay dims
     * the image. isFinish clears the label and hides the bar and the overlay.
     */
    public void uploadRefresh(PhotoBean photoBean, boolean isFinish) {
        ProgressBar progressBar = (ProgressBar) llScrollImages.findViewWithTag(photoBean.getImgPath() + "_bar");
        TextView textView = (TextView) llScrollImages.findViewWithTag(photoBean.getImgPath() + "_text");
        View translucentView = llScrollImages.findViewWithTag(photoBean.getImgPath() + "_translucent");

        if (progressBar == null || textView == null || translucentView == null) return;
        if (!isFinish) {
            translucentView.setVisibility(View.VISIBLE);
            textView.setText(photoBean.getProgress() + "%");
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(photoBean.getProgress());
        } else {
            textView.setText("");
            progressBar.setVisibility(View.GONE);
            translucentView.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the PhotoBean file names with "|": names a and b give "a|b", and an empty selection
     * gives "".
     */
    String getUploadFiles() {
        List<String> files = new ArrayList<>();
        for (PhotoBean datum : uploadData) {
            files.add(datum.getFileName());
        }
        return TextUtils.join("|", files);
    }

    /**
     * position indexes uploadData. The object path is companyId, separator, folder, separator,
     * then "app_" plus a generated name; company "C1" and folder "img" give "C1/img/app_<name>".
     * The path and the name are stored on the PhotoBean before its bytes are read.
     */
    public void generatePhotoBytes(final int position) {

        // Both setFtid and setOssFileMaFolder must have supplied non-empty values before this
        // runs.
        if (TextUtils.isEmpty(ftid) || TextUtils.isEmpty(ossFileMaFolder)) {
            UIUtils.showMsg(context,"请检查配置!");
            return;
        }

        isTaskUploadProcess = true;
        Observable.create(new ObservableOnSubscribe<byte[]>() {
            @Override
            public void subscribe(ObservableEmitter<byte[]> emitter) throws Exception {

                // Runs on an io thread because of subscribeOn, so the PhotoBean is changed off the
                // main thread.
                StringBuffer sbObjectPath = new StringBuffer(user.getCompanyId())
                        .append(File.separator)
                        .append(ossFileMaFolder + File.separator);
                String fileName = "app_" + BitmapUtil.getPhotoFileName();
                sbObjectPath.append(fileName);
                uploadData.get(position).setObjectPath(sbObjectPath.toString());
                uploadData.get(position).setFileName(fileName);
                emitter.onNext(BitmapUtil.getImageFileBytes(uploadData.get(position).getImgPath()));
                emitter.onComplete();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<byte[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(byte[] bytes) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isTaskUploadProcess = false;
                        // String.valueOf turns a null message into the text "null", so logging
                        // gets a non-null string.
                        showError(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Clears both lists, resets uploadPosition to 0 and empties the strip; llScrollImages must
     * exist.
     */
    public void resetUploadPicture() {
        if (uploadData != null) {
            uploadData.clear();
        }
        if (uploadBase64Data != null) {
            uploadBase64Data.clear();
        }
        uploadPosition = 0;
        llScrollImages.removeAllViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching stops the presenter from calling back into a destroyed view.
            presenter.detachView();
        }
    }

    private void checkAppStatus() {
        Log.d("tag", "==>AppStatusConstant:" + AppStatusManager.getInstance().getAppStatus());
        // status 0: the app process was restarted, go back through the splash screen
        if (AppStatusManager.getInstance().getAppStatus() == 0) {
            // The new task is cleared, so the splash screen becomes the only activity in it.
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

}
