/*
 * Defines the two sides of the receipt summary screen: the presenter takes five filter strings and
 * loads records, and the view receives either the record list or a failure message.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receiptsummary;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ReceiptRecordEntity;

import java.util.List;

/**
 * 回单汇总
 */
public interface ReceiptSummaryContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void getHdList(String startDate,String endDate,String site,String dateType,String hdType);
    }

    interface View extends BaseContract.View {
        void loadSuccess(List<ReceiptRecordEntity> data);

        void loadFail(String message);
    }
}
