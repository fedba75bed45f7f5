/*
 * Lets the user pick photos for each titled group, uploads each photo to OSS one at a time, and
 * then saves the uploaded file names against a waybill id on the web service. setData builds the
 * groups and the add button opens the picker through gotoPhotoPicker. The host Activity must pass
 * the picker result to onPictureResult, which starts the upload chain. uploadPictureNoCompleted
 * picks a group's next unfinished photo, generatePhotoBytes reads it off the main thread, and
 * uploadToOss sends it; success and failure both come back through ossHandler and resume at the
 * group's stored upload position. upLoadKepponService reads the shared list data to build the save
 * request and reports the outcome to the listener.
 */
package com.renvanix.warehous.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.smart.picture.selector.basic.SelectModel;
import com.smart.picture.selector.entity.PhotoBean;
import com.smart.picture.selector.intent.PhotoPickerIntent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.entity.LocationEntity;
import com.renvanix.warehous.entity.PictureUploadEntity;
import com.renvanix.warehous.modules.component.service.location.LocationHelper;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.BitmapUtil;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.adapter.PictureUploadAdapter;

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

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *图片上传view
 */
public class PictureUploadView extends LinearLayout {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * The host Activity. The constructor casts the inflating context to Activity, so the view must
     * be inflated with an Activity context; photo picking starts its activity from here.
     */
    Activity context;
    /**
     * One entry per title given to setData. The adapter is built on this same list, so it is
     * changed in place and then followed by notifyDataSetChanged.
     */
    List<PictureUploadEntity> data = new ArrayList<>();
    PictureUploadAdapter pictureUploadAdapter;
    OSS oss;
    /**
     * Group index the picker was opened for. onPictureResult applies the returned photos to this
     * group, so only one picker result is expected at a time.
     */
    int currentPosition;
    /**
     * Waybill id sent as FTID with each saved group; generatePhotoBytes refuses to start an upload
     * while it is empty.
     */
    String ftid;

    /**
     * Result of upLoadKepponService: uploadSuccess when there is nothing to save or the server
     * answers status S, and uploadFail with the server's error or the exception message otherwise.
     */
    public interface upLoadListener {
        void uploadSuccess();
        void uploadFail(String msg);
    }
    /**
     * Must be set through setUploadListener before upLoadKepponService runs, because every outcome
     * there calls it without a null check.
     */
    upLoadListener listener;

    /**
     * Inflates the layout into this view and binds rvList before setUpView, which needs the
     * RecyclerView to exist.
     */
    public PictureUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_picture_upload, this);
        ButterKnife.bind(this);
        this.context = (Activity) context;
        setUpView();
    }

    private void setUpView() {
        rvList.setLayoutManager(new LinearLayoutManager(context));
        pictureUploadAdapter = new PictureUploadAdapter(data);
        rvList.setAdapter(pictureUploadAdapter);
        rvList.setNestedScrollingEnabled(false);

        // Only taps on the add button react. The third argument is the group's position and
        // becomes the picker's target group.
        pictureUploadAdapter.setOnItemChildClickListener((adapter, view1, item) -> {
            int id = view1.getId();
            switch (id) {
                case R.id.iv_add:
                    PermissionsUtils permissionsUtils = new PermissionsUtils();
                    // If PermissionsUtils.popUpReminder returns false, the picker is not opened.
                    if(!permissionsUtils.popUpReminder(context, true, true, true, false, false, false)) {
                        return;
                    }else {
                        gotoPhotoPicker(item);
                    }
                    break;
            }
        });
        // The OSS client is created once with the view from the logged-in user's key pair, so
        // UserHelpers must already hold that user.
        initOSS();
    }

    /**
     * Builds the OSS client from the user's key id and secret; calling it again replaces the
     * client used by later uploads.
     */
    public void initOSS() {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                UserHelpers.getInstance().getUser().getOssKeyId(),
                UserHelpers.getInstance().getUser().getOssKeySecret());

        String endpoint = "https://oss-cn-hangzhou.aliyuncs.com";
        OSS oss = new OSSClient(context, endpoint, credentialProvider);
        this.oss = oss;
    }

    /**
     * Request code 12 must match the check in onPictureResult. The group's current photos are
     * passed as preselected, so the result is the group's whole new selection, capped at 6. A city
     * and address watermark is added only when a stored location exists.
     */
    public void gotoPhotoPicker(int position) { //打开图片选择器
        currentPosition = position;
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCamera(true);
        intent.setMaxTotal(6);
        intent.setSelectedPhotos(data.get(position).getPhotoBeanList());
        LocationEntity locationEntity = LocationHelper.getLocationEntity(context);
        if(locationEntity != null) {
            intent.setWaterMaker(locationEntity.getCity(), locationEntity.getAddress());
        }
        context.startActivityForResult(intent, 12);
    }

    /**
     * Message codes for ossHandler: a progress update and a finished upload.
     */
    final int MSG_UPLOAD_PRO = 10;
    final int MSG_UPLOAD_SUCESS = 11;
    /**
     * Holds only the most recently started upload task.
     */
    OSSAsyncTask uploadTask;
    /**
     * Created without a Looper argument, so it binds to the constructing thread's Looper, where
     * adapter updates then run. The group row is found from the photo's parentTypeIndex, not from
     * arg1.
     */
    Handler ossHandler = new Handler() { //oss上传结果回调
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPLOAD_PRO: { // 修改图片上传进度条
                    PhotoBean photoBean = (PhotoBean) msg.obj;
                    int parentIndex = ConvertUtils.string2Int(photoBean.getParentTypeIndex());
                    pictureUploadAdapter.uploadRefresh(photoBean, false, (LinearLayout) pictureUploadAdapter.getViewByPosition(rvList, parentIndex, R.id.ll_scroll_images));
                    break;
                }

                case MSG_UPLOAD_SUCESS: { // 修改图片上传状态
                    PhotoBean photoBean = (PhotoBean) msg.obj;
                    int parentIndex = ConvertUtils.string2Int(photoBean.getParentTypeIndex());
                    pictureUploadAdapter.uploadRefresh(photoBean, true, (LinearLayout) pictureUploadAdapter.getViewByPosition(rvList, parentIndex, R.id.ll_scroll_images));

                    // uploadPictureNoCompleted already moved the stored position past this photo
                    // before sending it, so reading it here resumes with the next one. Example:
                    // with three photos, after photo 0 succeeds the stored position is 1 and photo
                    // 1 starts.
                    int uploadPosition = data.get(parentIndex).getUploadPosition();
                    uploadPictureNoCompleted(parentIndex, uploadPosition);
                    break;
                }
            }
        }
    };

    /**
     * 执行oss的上传操作
     */
    public void uploadToOss(PhotoBean photoBean, byte[] bytes, int parentPosition) {
        // The object key is the path generatePhotoBytes stored on the bean; the bucket comes from
        // the current user.
        PutObjectRequest put = new PutObjectRequest(UserHelpers.getInstance().getUser().getOssBucket(),
                photoBean.getObjectPath(),
                bytes);

        // 上传时设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);

                // Percent is computed in long before the cast, e.g. 512 of 2048 bytes gives 25.
                // The bean is handed to ossHandler, which redraws the row on its own thread.
                int curProgress = (int)(currentSize*100/totalSize);
                photoBean.setProgress(curProgress);
                Message message = Message.obtain();
                message.what = MSG_UPLOAD_PRO;
                message.obj = photoBean;
                message.arg1 = parentPosition;
                ossHandler.sendMessage(message);
            }
        });

        uploadTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Message message = Message.obtain();
                // Marking the bean completed before posting means isUploadOssSuccess and later
                // passes of uploadPictureNoCompleted treat it as done even before the UI refresh
                // runs.
                photoBean.setCompleted(true);
                message.what = MSG_UPLOAD_SUCESS;
                message.obj = photoBean;
                message.arg1 = parentPosition;
                ossHandler.sendMessage(message);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // The reset and toast touch views, so they are posted to ossHandler's thread.
                ossHandler.post(() -> onPhotoUploadFail(photoBean, parentPosition));
            }
        });
    }

    /**
     * Resets the photo's progress, tells the user and continues with the next photo of the group.
     * The listener is left to the save (upLoadKepponService): it submits the pending bill.
     */
    private void onPhotoUploadFail(PhotoBean photoBean, int parentPosition) {
        // The photo stays not completed, so a later pass, such as a new picker result for this
        // group, tries it again. The chain goes on from the already advanced upload position.
        photoBean.setProgress(0);
        pictureUploadAdapter.uploadRefresh(photoBean, false, (LinearLayout) pictureUploadAdapter.getViewByPosition(rvList, parentPosition, R.id.ll_scroll_images));
        UIUtils.showMsg(context, context.getString(R.string.upload_fail));
        uploadPictureNoCompleted(parentPosition, data.get(parentPosition).getUploadPosition());
    }

    /**
     * The waybill id and the group folder must both be non-empty. Otherwise a message is shown and
     * this group's chain stops, since no callback resumes it. The folder passed in is the group
     * title.
     */
    public void generatePhotoBytes(final String ossFileFolder, final int parentPosition, final PhotoBean bean) {
        if(TextUtils.isEmpty(ftid) || TextUtils.isEmpty(ossFileFolder)) {
            UIUtils.showMsg(context, "请检查运单号!");
            return;
        }
        Observable.create(new ObservableOnSubscribe<byte[]>() {
            @Override
            public void subscribe(ObservableEmitter<byte[]> e) throws Exception {
                // The object key is companyId/folder/app_<generated name>; the short name is also
                // kept on the bean for getUploadFiles.
                StringBuffer sb = new StringBuffer(UserHelpers.getInstance().getUser().getCompanyId())
                        .append(File.separator)
                        .append(ossFileFolder + File.separator);
                String fileName = "app_" + BitmapUtil.getPhotoFileName();
                sb.append(fileName);
                bean.setObjectPath(sb.toString());
                bean.setFileName(fileName);
                // Reading runs on the io scheduler, and the bytes arrive on the main thread, where
                // the upload starts. An exception here, such as an unreadable file, reaches
                // onError and is handled like a failed upload.
                byte[] imageFileBytes = BitmapUtil.getImageFileBytes(bean.getImgPath());
                e.onNext(imageFileBytes);
                e.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<byte[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(byte[] bytes) {
                        uploadToOss(bean, bytes, parentPosition);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onPhotoUploadFail(bean, parentPosition);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Joins the photos' file names with a bar, e.g. app_1 and app_2 give app_1|app_2.
     */
    String getUploadFiles(List<PhotoBean> list) {
        List<String> strList = new ArrayList<>();
        for (PhotoBean photoBean: list) {
            strList.add(photoBean.getFileName());
        }
        return TextUtils.join("|", strList);
    }

    /**是否全部图片都上传oss成功了*/
    public boolean isUploadOssSuccess() {
        // True only when every photo of every group is completed; with no groups or no photos it
        // returns true.
        for (PictureUploadEntity pictureUploadEntity: data) {
            List<PhotoBean> photoBeanList = pictureUploadEntity.getPhotoBeanList();
            for (PhotoBean photoBean: photoBeanList) {
                if(!photoBean.isCompleted())
                    return false;
            }
        }
        return true;
    }

    /**
     * Builds one entry per group that has photos and posts them all in a single save request. It
     * sends whatever file names the beans hold, whether completed or not.
     */
    public void upLoadKepponService() { //把图片信息保存到服务器
        JsonArray array = new JsonArray();
        for (PictureUploadEntity uploadEntity: data) {
            JsonObject object = new JsonObject();
            object.addProperty("FTID", ftid);
            object.addProperty("Type", uploadEntity.getTitle());
            // FTID and Type are filled before this check, but an empty group's object is dropped
            // and never added.
            if(uploadEntity.getPhotoBeanList().size() == 0) continue;
            String uploadFiles = getUploadFiles(uploadEntity.getPhotoBeanList());
            object.addProperty("ObjId", uploadFiles);
            array.add(object);
        }


        // When no group holds photos, success is reported without a network call.
        if(array.size() == 0) { //未添加图片数据
            listener.uploadSuccess();
            return;
        }

        // Params body shape: Bucket plus an Entry array of {FTID, Type, ObjId}.
        JsonObject saveImgparams =  new JsonObject();
        saveImgparams.addProperty("Bucket", UserHelpers.getInstance().getUser().getOssBucket());
        saveImgparams.add("Entry", array);

        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();

        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(context));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        requestWrapper.addJsonEntity("ApiName", "OrderDel_DDGJ");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());
        // The Gson tree is turned into an org.json JSONObject for RequestWrapper. If that parse
        // fails, Params is left out and the request is still sent.
        try {
            requestWrapper.addJsonEntity("Params", new JSONObject(GsonUtil.toJsonContent(saveImgparams)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is sent form-encoded with the JSON built by WebServiceWrapper. On Android,
        // enqueue delivers its callbacks on the main thread.
        Call<ResponseBody> call = webServiceProtocol.AddIMGV2(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for non-2xx replies; the resulting exception
                    // falls into the catch and is reported through uploadFail.
                    String body = response.body().string();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(body);
                    // Only status S counts as saved; any other status passes the server's error
                    // message on.
                    if("S".equals(responseEntity.getStatus())) {
                        listener.uploadSuccess();
                    }else {
                        listener.uploadFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.uploadFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.uploadFail(t.getMessage());
            }
        });
    }

    /**
     * Empties every group's photo list but keeps the groups and their titles.
     */
    public void clearPicTureData() {
        for (PictureUploadEntity uploadEntity : data) {
            uploadEntity.getPhotoBeanList().clear();
        }
        pictureUploadAdapter.notifyDataSetChanged();
    }

    /**
     * Returns this so the setters can be chained.
     */
    public PictureUploadView setFtid(String ftid) {
        this.ftid = ftid;
        return this;
    }

    public PictureUploadView setUploadListener(upLoadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Replaces all groups with one empty group per title, in array order. Each index becomes the
     * group position used by the picker and the uploads.
     */
    public PictureUploadView setData(String[] strings) {
        data.clear();
        for (String string : strings) {
            PictureUploadEntity pictureUploadEntity = new PictureUploadEntity(string, new ArrayList<PhotoBean>());
            data.add(pictureUploadEntity);
        }
        pictureUploadAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Must be called from the host Activity's onActivityResult. Only request code 12 with
     * RESULT_OK is handled, and the returned list replaces the photos of the group at
     * currentPosition.
     */
    public void onPictureResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            List<String> result = data.getStringArrayListExtra("select_result");
            ArrayList<PhotoBean> beans = new ArrayList<>();
            for (String path: result) {
                PhotoBean photoBean = null;
                // A path already in the group reuses the bean GsonUtil builds from the earlier
                // entry, so its completed state can spare a second upload. If several earlier
                // entries match, the last match wins.
                for (PhotoBean entity: this.data.get(currentPosition).getPhotoBeanList()) { //把已上传过的旧数据赋值，不必重新上传oss
                    if(path.equals(entity.getImgPath())) {
                        photoBean = GsonUtil.parseJsonWithGson(entity, PhotoBean.class);
                    }
                }

                if(photoBean == null) { // 新数据
                    // A new photo records its group index as a string, which ossHandler parses
                    // back to find the row to refresh.
                    photoBean = PhotoBean.createBean(path);
                    photoBean.setParentTypeIndex(String.valueOf(currentPosition));
                    photoBean.setParentType(this.data.get(currentPosition).getTitle());
                    photoBean.setProgress(0); // 设置上传进度条初始为零
                }
                beans.add(photoBean);
            }

            this.data.get(currentPosition).setPhotoBeanList(beans);
            // Restarting at 0 lets uploadPictureNoCompleted walk the whole list and skip completed
            // photos.
            this.data.get(currentPosition).setUploadPosition(0);
            if(this.data.get(currentPosition).getPhotoBeanList().size() > 0) {
                int uploadPosition = this.data.get(currentPosition).getUploadPosition();
                uploadPictureNoCompleted(currentPosition, uploadPosition);
            }
            pictureUploadAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts at most one upload. Completed photos are skipped by recursing to the next index. For
     * the first unfinished photo, the stored position is set past it and the photo is sent, so its
     * success or failure callback continues from there. Once the index reaches the list size the
     * chain ends. Example with [done, new, new]: index 0 is skipped, the position becomes 2 and
     * photo 1 uploads.
     */
    private void uploadPictureNoCompleted(int parentPosition, int childPosition) { //循环上传为完成的图片
        List<PhotoBean> photoBeanList = this.data.get(parentPosition).getPhotoBeanList();
        if(childPosition < photoBeanList.size()) {
            PhotoBean photoBean = photoBeanList.get(childPosition);
            if(photoBean.isCompleted()) { // 保留上次成功上传的图片
                int index = childPosition + 1;
                data.get(parentPosition).setUploadPosition(index);
                uploadPictureNoCompleted(parentPosition, index);
            }else {
                data.get(parentPosition).setUploadPosition(childPosition + 1);
                generatePhotoBytes(data.get(parentPosition).getTitle(), parentPosition, photoBean);
            }
        }
    }

    /**
     * Returns the live list itself, so changes made by callers affect the view.
     */
    public List<PictureUploadEntity> getData() {
        return data;
    }
}
