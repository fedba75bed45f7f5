/*
 * Pairs a view with its presenter. The presenter loads a list for a date range or looks up one
 * bill by id, and reports each outcome through the matching success or failure callback.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signsend;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.SignEntity;

import java.util.List;

public interface SignSendContract {

    interface View extends BaseContract.View {

        void requestListSuccess(List<SignEntity> list);

        void requestListFail(String errMsg);

        void loadBillInfoSuccess(SignEntity signEntity);

        void loadBillFail(String errMsg);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void loadSHStock(String startDate, String receDate);

        void queryBillInfo(String ftid);

    }
}
