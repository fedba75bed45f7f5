/*
 * Defines the contract between the receive-receipt stock screen and its presenter: the view gets
 * paged bill lists and failure messages, and the presenter loads and submits data.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;

import org.json.JSONArray;

public interface ReceiveReceiptStockContract {

    interface View extends BaseContract.View {

        void loadSuccess(List<BillEntity> list);

        void refreshSuccess(List<BillEntity> list);

        void loadFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        /**
         * The fragment passes status 1 for a first-page refresh and 2 for loading a further page.
         */
        void loadData(String startDate, String endDate, String[] network, int pageNum,int status);

        void submitData(JSONArray array);
    }

}
