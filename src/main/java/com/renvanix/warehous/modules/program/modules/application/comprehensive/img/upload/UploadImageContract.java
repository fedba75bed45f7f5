/*
 * Pairs the upload screen's view, which adds nothing to the base view, with a presenter that
 * reports ftid, bucket, type, user and joined object ids.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.img.upload;

import com.renvanix.warehous.modules.base.BaseContract;

public interface UploadImageContract {

    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter<UploadImageContract.View> {
        /**
         * 提交图片
         */
        void uploadImage(String ftid,String  bucket,String type,String user,String objectid);
    }
}
