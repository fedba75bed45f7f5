/*
 * Declares both sides of the receipt-sign list: the presenter loads one page for a time range, and
 * the view receives it as a refresh, as an appended page, or as a failure message.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signreceipt;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.SignEntity;

import java.util.List;

public interface SignReceiptContract {

    interface View extends BaseContract.View {

        void loadSuccess(List<SignEntity> list);

        void refreshSuccess(List<SignEntity> list);

        void loadFaild(String msg);

    }

    interface Presenter extends BaseContract.Presenter<View> {

        /**
         * Per the presenter, loadType 1 sends the result to refreshSuccess and any other value to
         * loadSuccess.
         */
        void loadBackGetToSignList(String startTime,String endTime,int pageNum,int loadType);


    }
}
