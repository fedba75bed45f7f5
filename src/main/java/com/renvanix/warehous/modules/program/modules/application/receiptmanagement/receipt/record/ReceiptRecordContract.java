/*
 * Declares how the receipt-record list screen and its presenter talk. The presenter takes the five
 * filter values for a query and answers the view with a parsed record list or an error message.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.record;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ReceiptRecordEntity;

import java.util.List;

public interface ReceiptRecordContract {
    interface View extends BaseContract.View {
        void loadSuccess(List<ReceiptRecordEntity> list);

        void loadFail(String errorMsg);
    }

    interface Presenter extends BaseContract.Presenter<ReceiptRecordContract.View> {

        void getHdList(String startDate, String endDate, String site, String dateType, String hdType);

    }

}
