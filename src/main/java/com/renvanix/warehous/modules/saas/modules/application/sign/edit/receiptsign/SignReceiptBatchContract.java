/*
 * Defines the contract between the receipt batch-sign screen and its presenter. The view reuses
 * the base view's callbacks, and the presenter adds one submit call covering several entries.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.receiptsign;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.SignEntity;
import com.renvanix.warehous.modules.saas.entity.UploadFileEntity;

import java.util.List;

public interface SignReceiptBatchContract {

    interface Presenter extends BaseContract.Presenter<SignReceiptBatchContract.View> {
        /**
         * @param signs           合并签收的多票签收信息
         * @param name            签收人信息
         * @param type            签收类型
         * @param signRemarks     签收备注
         * @param uploadFileList  附件信息
         */
        void submitBackSigns(List<SignEntity> signs, String name, String type, String signRemarks, List<UploadFileEntity> uploadFileList);

    }


    /**
     * Adds nothing. The submitSuccess, submitFail and loading calls used by the presenter come
     * from BaseContract.View.
     */
    interface View extends BaseContract.View {

    }
}
