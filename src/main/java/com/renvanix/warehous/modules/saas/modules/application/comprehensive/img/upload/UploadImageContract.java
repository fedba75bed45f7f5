/*
 * Declares the calls between the image-upload screen and its presenter: the presenter takes the
 * order number, file type and encoded files, and answers with success or a failure message.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.img.upload;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.UploadFileEntity;

import java.util.List;

public interface UploadImageContract {


    interface View extends BaseContract.View {
        /**
         * 图片上传成功*/
        void uploadSuccess();

        void uploadFail(String msg);

    }

    interface Presenter extends BaseContract.Presenter<UploadImageContract.View> {
        /**
         * 上传图片*/
        void upLoadImage(String orderNo, String fileType, List<UploadFileEntity> uploadBase64Data);
    }
}
