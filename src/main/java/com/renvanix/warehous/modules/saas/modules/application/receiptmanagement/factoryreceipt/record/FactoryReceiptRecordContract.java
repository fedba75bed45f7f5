/*
 * Pairs the receipt-record list view with its presenter. loadData fetches one page of records for
 * a time range and a set of network names, and type decides whether the view gets refreshSuccess
 * or loadSuccess.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.record;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.ReceiptRecordEntity;

import java.util.List;

public interface FactoryReceiptRecordContract  {

    interface View extends BaseContract.View {

        void loadSuccess( List<ReceiptRecordEntity> data);
        void refreshSuccess(List<ReceiptRecordEntity> data);

        void loadFail(String message);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadData(String startTime,String endTime,int pageIndex,String[]netWords, int type);
    }
}
