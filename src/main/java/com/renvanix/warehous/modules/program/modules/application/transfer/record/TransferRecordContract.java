/*
 * Defines the exchange between the transfer record screen and its presenter. The presenter loads
 * records for a date range and a direction, or looks up bill details for one transfer ID, and
 * answers through the view's matching success or failure callback.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.record;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.entity.TransferRecordEntity;

import java.util.List;

public interface TransferRecordContract {
    interface View extends BaseContract.View {
        void requestRecordSuccess(List<TransferRecordEntity> entities);

        void requestRecordFail(String msg);

        void loadBillInfoSuccess(SignEntity signEntity);

        void loadBillFail(String msg);

    }

    interface Presenter extends BaseContract.Presenter<TransferRecordContract.View> {
        //转入或转出
        void loadRecord(String startDate, String endDate,String type);

        void queryBillInfo(String ftid);
    }
}
