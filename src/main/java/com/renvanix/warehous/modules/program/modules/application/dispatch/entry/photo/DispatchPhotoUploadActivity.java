/*
 * Upload screen for dispatch photos built on the base upload activity: setUpData prepares OSS, and
 * submitting tags the upload with vid and the picture-type folder before sending the photo at
 * uploadPosition.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry.photo;

import android.os.Bundle;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity;
import com.renvanix.warehous.utils.UIUtils;

/**
 * description：发车拍照上传页面
 */
public class DispatchPhotoUploadActivity extends BaseUpLoadActivity {
    /**
     * Filled from the intent by the ARouter injector.
     */
    String vid;
    @Override
    protected void setUpView() {

    }

    @Override
    public void setUpData(Bundle savedInstanceState) {
        initOSS();
    }

    @Override
    protected void setUpModel() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_photo_upload;
    }

    void onSubmitPhoto() {
        setFtid(vid);
        setOssFileFolder(pictureType);
        // Example: with an empty uploadData, 0 < 0 fails, so the tip asks the user to pick a
        // picture.
        if (uploadPosition < uploadData.size()) {
            showSubmitLoading();
            generatePhotoBytes(uploadPosition);
        } else {
            UIUtils.showMsg(this, getString(R.string.tips_select_picture));
        }
    }

    @Override
    public void uploadSuccessful() {
        showContent();
        UIUtils.showMsg(this, getString(R.string.success));
        // The screen closes only after a successful upload, while a failure leaves it open.
        finish();
    }

    @Override
    public void uploadFail() {
        showContent();
    }

    /**
     * Set from a string resource by the view binding, before any click can reach onSubmitPhoto.
     */
    String pictureType;
}
