/*
 * Pairs the receipt record list view with its presenter. loadData takes a date range, page number,
 * network names and a load type. The presenter answers with refreshSuccess when the type is 1 and
 * with loadSuccess otherwise, and with loadFail on errors.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.record;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.ReceiptRecordEntity;

import java.util.List;

public interface ReceiveReceiptRecordContract {

    interface View extends BaseContract.View {
        void loadSuccess(List<ReceiptRecordEntity> data);

        void refreshSuccess(List<ReceiptRecordEntity> data);

        void loadFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<ReceiveReceiptRecordContract.View> {
        void loadData(String startTime, String endTime, int pageIndex, String[] netWork, int loadType);
    }
}
