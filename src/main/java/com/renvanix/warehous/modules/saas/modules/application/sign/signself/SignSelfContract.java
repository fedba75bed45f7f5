/*
 * Sets the contract between the sign-self screen and its presenter. The view asks for a page of
 * sign records. The presenter answers through one of three callbacks, plus the base error and
 * content methods.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signself;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.SignEntity;

import java.util.List;
import java.util.Map;

public interface SignSelfContract {
    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * The map supplies startTime, endTime and pageIndex. A loadType of 1 sends the result to
         * refreshSuccess, and any other value sends it to loadSuccess.
         */
        void loadSignSelfList(Map<String, Object> map, int loadType);
    }


    interface View extends BaseContract.View {
        void loadSuccess(List<SignEntity> list);
        void refreshSuccess(List<SignEntity> list);
        /**
         * Receives the server's message when the response arrives but its code is not the success
         * code.
         */
        void loadFaild(String msg);
    }
}
