/*
 * Lets the user pick up to six images, shows them in a three-column grid that ends with an add
 * cell, and, once the user confirms, sends them as Base64 strings through the presenter.
 * setUpModel attaches the presenter, and setUpData creates the adapter that onActivityResult later
 * refreshes. Three lists stay index-aligned: imageList with the add cell last, uploadStrs with the
 * picked paths, and uploadBase64Data with the encoded files. On success the caller gets shipNo
 * back and the screen closes; on failure the message is shown and the screen stays open.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.img.upload;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.sdk.local.Permissions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smart.picture.selector.basic.PathModel;
import com.smart.picture.selector.basic.SelectModel;
import com.smart.picture.selector.intent.PhotoPickerIntent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.UploadImageAdapter;
import com.renvanix.warehous.modules.program.entity.UploadImageEntity;
import com.renvanix.warehous.modules.saas.entity.UploadFileEntity;
import com.renvanix.warehous.utils.BitmapUtil;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class UploadImageActivity extends BaseActivity<UploadImagePresenter> implements UploadImageContract.View {
    @Autowired(name = "param_arg0")
    String fileType;
    @Autowired(name = "param_arg1")
    String shipNo;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private UploadImageAdapter adapter;
    /**
     * Picked images in order, always followed by one add cell (item type 0), so image i sits at
     * the same index as in uploadStrs and uploadBase64Data.
     */
    private List<UploadImageEntity> imageList = new ArrayList<>();
    private ArrayList<String> uploadStrs = new ArrayList<>();



    /**
     * Holds one entry per picked path, in the same order, and is sent as the upload payload.
     */
    public ArrayList<UploadFileEntity> uploadBase64Data =new ArrayList<>();

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // If injection supplied no presenter, the view is never attached and a later submit would
        // have no presenter to call.
        if (presenter == null)
            return;
        presenter.attachView(this);

    }

    @Override
    protected void setUpView() {
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The grid starts with the add cell alone, so uploadStrs and uploadBase64Data start empty.
        UploadImageEntity entity = new UploadImageEntity();
        // item type 0: the "add image" cell
        entity.setItemType(0);
        imageList.add(entity);
        adapter = new UploadImageAdapter(imageList);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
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
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // The same index is removed from all three lists, which
                                        // only works while the add cell stays last; deleting the
                                        // second of three images removes index 1 everywhere.
                                        imageList.remove(position);
                                        uploadStrs.remove(position);
                                        uploadBase64Data.remove(position);
                                        adapter.setNewData(imageList);
                                    }
                                }).show();

                        break;
                    case R.id.add:
                        // The picker opens only if both camera and storage permissions are already
                        // granted; otherwise this tap does nothing further.
                        if ((Permissions.checkPermission(UploadImageActivity.this,
                                new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}))) {
                            gotoPhotoPicker();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    public void gotoPhotoPicker() {
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setPathModel(PathModel.STRING);
        intent.setShowCamera(true);
        // The cap counts the whole selection, and the current paths are passed back in, so the
        // picker reopens with earlier choices ticked.
        intent.setMaxTotal(6);
        intent.setSelectedPaths(uploadStrs);
        // Request code 12 is what onActivityResult checks to recognise this picker's result.
        startActivityForResult(intent, 12);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 12) {
            // The returned list replaces the whole selection, so both displayed lists are cleared
            // and rebuilt from it rather than appended to.
            uploadStrs = data.getStringArrayListExtra("select_result");
            imageList.clear();
            uploadBase64Data.clear();
            for (String strPath : uploadStrs) {
                UploadImageEntity entity = new UploadImageEntity();
                entity.setItemType(1);
                entity.setImgPath(strPath);
                imageList.add(entity);
                //先统一Base文件和名称
                String fileName = "app_" + BitmapUtil.getPhotoFileName();
                UploadFileEntity fileEntity = new UploadFileEntity();
                fileEntity.setFileName(fileName);
                fileEntity.setFileString(BitmapUtil.getBase64StringFromFile(strPath));
                uploadBase64Data.add(fileEntity);
            }
            // The add cell is appended after the images to keep the index alignment used by
            // delete.
            UploadImageEntity entity = new UploadImageEntity();
            entity.setItemType(0);
            imageList.add(entity);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.bt_submit)
    void onPushImage(){
        // Submitting with nothing picked only shows a prompt and never reaches the presenter.
        if (uploadStrs.size() == 0) {
            UIUtils.showMsg(this, "请选择图片后再提交");
            return;
        }
        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content("您确定提交当前选择的图片？")
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .negativeColor(getResources().getColor(R.color.black))
                .positiveColor(getResources().getColor(R.color.black))
                .contentColor(getResources().getColor(R.color.black))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // shipNo is passed as the order number; the presenter shows loading and
                        // reports back through uploadSuccess or the view's fail methods.
                        presenter.upLoadImage(shipNo,fileType,uploadBase64Data);
                    }
                }).show();
    }
    @OnClick(R.id.ll_back)
    void onFinishTips() {
        // Leaving discards the selection, so the back button asks for confirmation before
        // finishing.
        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content("您所选图片不会被保存，是否确认退出？")
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .negativeColor(getResources().getColor(R.color.black))
                .positiveColor(getResources().getColor(R.color.black))
                .contentColor(getResources().getColor(R.color.black))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        UploadImageActivity.this.finish();
                    }
                }).show();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_saas_upload_image;
    }

    @Override
    public void uploadSuccess() {
        super.submitSuccess();
        // The caller receives result code 200 with shipNo under "param_arg0".
        setResult(200,new Intent().putExtra("param_arg0",shipNo));
        finish();
    }

    @Override
    public void uploadFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(this,msg);
    }

}
