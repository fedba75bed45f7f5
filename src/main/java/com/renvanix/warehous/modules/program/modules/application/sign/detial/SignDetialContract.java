/*
 * Pairs the view callbacks and presenter requests for the sign-detail screen. The presenter loads
 * a bill's details and its payment statuses asynchronously and answers through the matching show
 * methods, and it builds a payment request body on demand.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.detial;

import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;

public interface SignDetialContract {
    interface View extends BaseContract.View {

        void showBillDetial(SignEntity entity, ComprehensiveEntity centity);

        /**
         * Each argument is a raw status code, passed on as the int read from the pay-status
         * response.
         */
        void showBillPayInfo(int cashStatus, int carryStatus, int backStatus, int monthStatus, int codStatus);

        void showBillPayInfoFail();

    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadBillDetial(String ftId);

        void loadBillPayInfo(String ftid);

        SDKPayEntity getSDKPayEntity(SignEntity item, int cashStatus, int carryStatus, double amount);
    }
}
