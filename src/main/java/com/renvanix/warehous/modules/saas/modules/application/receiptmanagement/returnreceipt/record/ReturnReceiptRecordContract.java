/*
 * Defines how the return record list and its presenter talk. The presenter fetches one page for a
 * time range and a set of networks, then answers with refreshSuccess, loadSuccess or loadFail.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.record;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.ReceiptRecordEntity;

import java.util.List;

public interface ReturnReceiptRecordContract {
    interface View extends BaseContract.View {
        void loadSuccess(List<ReceiptRecordEntity> data);

        void refreshSuccess(List<ReceiptRecordEntity> data);

        void loadFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * In the presenter, type 1 delivers the page through refreshSuccess, which replaces the
         * list; any other value uses loadSuccess, which appends.
         */
        void loadData(String start, String end, int pageIndex, String[] networks, int type);

    }
}
