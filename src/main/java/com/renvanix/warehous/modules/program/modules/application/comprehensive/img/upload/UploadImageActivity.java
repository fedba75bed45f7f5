/*
 * Lets the user pick up to six photos, uploads them one at a time to an OSS bucket, then reports
 * the uploaded file names to the server through the presenter. The picked paths live in uploadStrs
 * and the grid rows in imageList, where picture rows come first and a trailing add row follows, so
 * after a pick index i in both lists is the same photo. A confirmed submit starts at
 * uploadPosition 0. generatePhotoBytes builds the object path and reads the bytes off the main
 * thread, uploadToOss sends them, and the OSS callbacks post messages to ossHandler, which moves
 * uploadPosition on and starts the next photo. After the last photo the presenter is called, and
 * its success callback returns ftid to the caller and closes the screen.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.img.upload;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.selnorel.smart.sdk.util.Debug;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smart.picture.selector.basic.PathModel;
import com.smart.picture.selector.basic.SelectModel;
import com.smart.picture.selector.intent.PhotoPickerIntent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.LocationEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.service.location.LocationHelper;
import com.renvanix.warehous.modules.program.adapter.UploadImageAdapter;
import com.renvanix.warehous.modules.program.entity.UploadImageEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.BitmapUtil;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;

import butterknife.BindView;
import butterknife.OnClick;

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

public class UploadImageActivity extends BaseActivity<UploadImagePresenter> implements UploadImageContract.View {

    /**
     * Comes from extra param_arg0. It is used as a folder in each object path and as the type sent
     * to the server, and if it is empty generatePhotoBytes refuses to start.
     */
    @Autowired(name = "param_arg0")
    String imageType;

    /**
     * Comes from extra param_arg1. It is sent with the final request and handed back in the result
     * intent, and if it is empty no upload starts.
     */
    @Autowired(name = "param_arg1")
    String ftid;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Set in setUpView. It supplies the OSS credentials, bucket, company id and user name, and
     * initOSS dereferences it, so it must be set before setUpData runs.
     */
    UserEntity user;
    private OSS oss;
    /**
     * The OSS put that is in flight. It is cancelled before a new put starts and in onDestroy.
     */
    private OSSAsyncTask uploadTask;
    /**
     * Index of the photo being uploaded, shared by the upload chain and the progress redraw. Each
     * confirmed submit resets it to 0.
     */
    private int uploadPosition;

    /**
     * These codes are posted from OSS callback threads and read by ossHandler.
     */
    final int MSG_UPLOAD_PRO = 10;
    final int MSG_UPLOAD_SUCESS = 11;
    final int MSG_UPLOAD_FAILD = 12;
    private UploadImageAdapter adapter;
    /**
     * The adapter's data. Rows of itemType 1 hold a picture path, and the single itemType 0 row is
     * the add button, kept last.
     */
    private List<UploadImageEntity> imageList = new ArrayList<>();
    /**
     * Paths of the selected photos. The whole list is replaced on each picker result, and its size
     * decides how many rows get uploaded and reported.
     */
    private ArrayList<String> uploadStrs = new ArrayList<>();

    /**
     * Built without a Looper argument, so it attaches to the thread that creates the activity, the
     * main thread. This lets the OSS callbacks, which run on other threads, pass adapter and
     * dialog work to the main thread.
     */
    Handler ossHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPLOAD_PRO:
                    //更新进度
                    UploadImageEntity entity1 = (UploadImageEntity) msg.obj;
                    // The redraw uses uploadPosition, not the message object, because the callback
                    // has already stored the percentage on the entity.
                    adapter.updataProgress(uploadPosition, rvList);
                    break;
                case MSG_UPLOAD_SUCESS:
                    adapter.notifyDataSetChanged();
                    UploadImageEntity entity2 = (UploadImageEntity) msg.obj;
                    // Each success advances the chain. With three photos, successes at 0 and 1
                    // start photos 1 and 2, and the third success makes uploadPosition 3, equal to
                    // the size, so the server request is sent instead.
                    uploadPosition++;
                    if (uploadPosition < uploadStrs.size()){
                        generatePhotoBytes(uploadPosition);
                    }else {
                        presenter.uploadImage(ftid, user.getOssBucket(), imageType, user.getUserName(), getUploadFiles());
                    }
                    break;
                // A failure only shows a message. uploadPosition does not move and no further
                // photo starts, so the user must submit again, which restarts from photo 0.
                case MSG_UPLOAD_FAILD:
                    UIUtils.showMsg(UploadImageActivity.this, "网络出错啦");
                    break;
            }
        }
    };

    @Override
    protected void setUpModel() {
        // Fills presenter through the members injector. If no presenter results, the view is never
        // attached.
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        user = UserHelpers.getInstance().getUser();
        //默认加个添加item对象
        UploadImageEntity uploadImageEntity = new UploadImageEntity();
        // Type 0 marks the add row, so an empty screen shows only that row.
        uploadImageEntity.setItemType(0);
        imageList.add(uploadImageEntity);
        //init view
        rvList.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new UploadImageAdapter(imageList);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.add:
                        // The picker opens only when the permission check returns true.
                        if (new PermissionsUtils().popUpReminder(UploadImageActivity.this, true, true, true, false, false, false)) {
                            gotoPhotoPicker();
                        }
                        break;
                    case R.id.delete:
                        new MaterialDialog.Builder(UploadImageActivity.this)
                                .title(R.string.ship_title)
                                .content("您确定删除当前图片？")
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancle)
                                .negativeColor(getResources().getColor(R.color.black))
                                .positiveColor(getResources().getColor(R.color.black))
                                .contentColor(getResources().getColor(R.color.black))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Removes the same index from both lists so that rows and
                                        // paths stay paired for upload and getUploadFiles.
                                        imageList.remove(position);
                                        uploadStrs.remove(position);
                                        // Passing the same list back makes the adapter redraw the
                                        // grid.
                                        adapter.setNewData(imageList);
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        initOSS();
    }

    public void initOSS() {
        Debug.d("==>ossKey" + user.getOssKeyId());
        // The client signs requests with the user's key id and secret and sends them to one fixed
        // regional endpoint.
        OSSPlainTextAKSKCredentialProvider provider = new OSSPlainTextAKSKCredentialProvider(user.getOssKeyId(), user.getOssKeySecret());
        String endpoint = "https://oss-cn-hangzhou.aliyuncs.com";
        oss = new OSSClient(context, endpoint, provider);
    }

    public void gotoPhotoPicker() {
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setPathModel(PathModel.STRING);
        intent.setShowCamera(true);
        intent.setMaxTotal(6);
        // Pre-selecting the current paths makes the picker reopen with the earlier choices, and
        // the six-photo cap counts them.
        intent.setSelectedPaths(uploadStrs);
        LocationEntity locationEntity = LocationHelper.getLocationEntity(context);
        if (locationEntity != null){
            // The city and address go on the photos as a watermark only when a stored location
            // exists.
            intent.setWaterMaker(locationEntity.getCity(), locationEntity.getAddress());
        }
        // Request code 12 is the one onActivityResult checks for.
        startActivityForResult(intent, 12);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            //Photo
            uploadStrs = data.getStringArrayListExtra("select_result");
            imageList.clear();
            for (String str : uploadStrs) {
                UploadImageEntity uploadImageEntity = new UploadImageEntity();
                uploadImageEntity.setItemType(1);
                uploadImageEntity.setImgPath(str);
                imageList.add(uploadImageEntity);
            }
            //添加图片默认item对象
            UploadImageEntity uploadImageEntity = new UploadImageEntity();
            uploadImageEntity.setItemType(0);
            // The add row is appended last, so the picture rows keep the indexes of their paths.
            imageList.add(uploadImageEntity);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.bt_submit)
    void onPushImage(){
        // With no paths there is nothing to upload, so no dialog is shown.
        if (uploadStrs.size() == 0){
            UIUtils.showMsg(this, "请选择图片后再提交");
            return;
        }
        new MaterialDialog.Builder(UploadImageActivity.this)
                .title(R.string.ship_title)
                .content("您确定提交当前选择的图片？")
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .negativeColor(getResources().getColor(R.color.black))
                .positiveColor(getResources().getColor(R.color.black))
                .contentColor(getResources().getColor(R.color.black))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The whole chain restarts from the first photo, including photos uploaded
                        // before.
                        uploadPosition = 0;
                        generatePhotoBytes(uploadPosition);
                    }
                })
                .show();
    }

    @OnClick(R.id.ll_back)
    void onFinishTips(){
        new MaterialDialog.Builder(UploadImageActivity.this)
                .title(R.string.ship_title)
                .content("您所选图片不会被保存，是否确认退出？")
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .negativeColor(getResources().getColor(R.color.black))
                .positiveColor(getResources().getColor(R.color.black))
                .contentColor(getResources().getColor(R.color.black))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Closing drops the selection, and onDestroy cancels any running put.
                        finish();
                    }
                })
                .show();
    }

    public void uploadToOss(final int position, byte[] bytes){
        //初始化上传文件回调
        final UploadImageEntity bean = imageList.get(position);
        PutObjectRequest put = new PutObjectRequest(user.getOssBucket(), bean.getObjectPath(), bytes);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // The multiplication comes before the division so the integer division keeps the
                // percentage. For 300 of 1200 bytes, 100*300/1200 gives 25.
                int progress = (int) (100 * currentSize / totalSize);
                bean.setProgress(progress);
                Message msg = Message.obtain();
                msg.what = MSG_UPLOAD_PRO;
                msg.obj = bean;
                ossHandler.sendMessage(msg);
            }
        });
        // Only one put is tracked at a time, so any earlier one is cancelled first.
        if (uploadTask != null){
            uploadTask.cancel();
        }
        uploadTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                // The entity is marked completed before the handler moves the chain on.
                bean.setCompleted(true);
                Message msg = Message.obtain();
                msg.what = MSG_UPLOAD_SUCESS;
                msg.obj = bean;
                ossHandler.sendMessage(msg);
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                Message msg = Message.obtain();
                // The failure message carries no entity, since the handler only shows a notice.
                msg.what = MSG_UPLOAD_FAILD;
                ossHandler.sendMessage(msg);
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
            }
        });
    }

    public void generatePhotoBytes(final int position) {
        // Both route parameters are part of the path and of the server request, so nothing is
        // uploaded without them.
        if (TextUtils.isEmpty(ftid) || TextUtils.isEmpty(imageType)){
            UIUtils.showMsg(context, "请检查配置!");
            return;
        }
        Observable.create(new ObservableOnSubscribe<byte[]>() {
            @Override
            public void subscribe(ObservableEmitter<byte[]> emitter) throws Exception {
                //确定上传客户文件地址
                StringBuffer objectPath = new StringBuffer(user.getCompanyId())
                        .append(File.separator)
                        .append(imageType + File.separator);
                // The object path is companyId/imageType/app_<photo file name>. For company "C1"
                // and type "T" it gives "C1/T/app_<name>".
                String fileName = "app_" + BitmapUtil.getPhotoFileName();
                objectPath.append(fileName);
                // The path and file name are stored on the entity for uploadToOss and
                // getUploadFiles to read later.
                imageList.get(position).setObjectPath(objectPath.toString());
                imageList.get(position).setFileName(fileName);
                // The file is read inside subscribe, which runs on the io scheduler, so the main
                // thread is not blocked.
                byte[] bytes = BitmapUtil.getImageFileBytes(imageList.get(position).getImgPath());
                emitter.onNext(bytes);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<byte[]>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(byte[] bytes) {
                //上传
                uploadToOss(position, bytes);
            }

            @Override
            public void onError(Throwable e) {
                // A failed read stops the chain with a message, and no later photo is uploaded.
                e.printStackTrace();
                UIUtils.showMsg(UploadImageActivity.this, "读取图片失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 多文件上传
     */
    String getUploadFiles(){
        // Takes the file name of each of the first uploadStrs.size() rows, which are the picture
        // rows in order. Two photos give "app_a|app_b".
        List<String> labelStrs = new ArrayList<>();
        for (int i = 0; i < uploadStrs.size(); i++) {
            labelStrs.add(imageList.get(i).getFileName());
        }
        return TextUtils.join("|", labelStrs);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        // Result code 200 hands ftid back under param_arg0.
        setResult(200, new Intent().putExtra("param_arg0", ftid));
        finish();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_upload_image;
    }

    @Override
    protected void onDestroy() {
        // Cancels the running put and drops pending handler messages, so no callback reaches the
        // views after the activity is destroyed.
        if (uploadTask != null) {
            uploadTask.cancel();
        }
        ossHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * RecyclerView spacing
     */
    public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final String TAG = "GridSpaceItemDecoration";
        private int mSpanCount;
        private int mRowSpacing;
        private int mColumnSpacing;

        public GridSpaceItemDecoration(int mSpanCount, int mRowSpacing, int mColumnSpacing) {
            this.mSpanCount = mSpanCount;
            this.mRowSpacing = mRowSpacing;
            this.mColumnSpacing = mColumnSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Spreads the column spacing so that the edges get none and each gap between
            // neighbours adds up to the full spacing.
            int position = parent.getChildAdapterPosition(view);
            int columnIndex = position % mSpanCount;
            // With span 4 and spacing 8: column 0 gets left 0 and right 6, column 1 gets 2 and 4,
            // column 2 gets 4 and 2, and column 3 gets 6 and 0. Neighbouring edges sum to 8, as
            // 6+2, 4+4 and 2+6 show.
            outRect.left = mColumnSpacing * columnIndex / mSpanCount;
            outRect.right = mColumnSpacing - ((columnIndex + 1) * mColumnSpacing / mSpanCount);
            Log.e(TAG, "position:" + position + " columnIndex: " + columnIndex + " left,right ->" + outRect.left + "," + outRect.right);
            // Only rows after the first get top spacing.
            if (position >= mSpanCount) {
                outRect.top = mRowSpacing;
            }
        }

    }
}
