/*
 * Defines the MVP contract for the factory-receipt stock screen: the presenter loads paged bills
 * by date range and networks and submits a JSON array; the view gets the results as refresh,
 * load-more or failure callbacks.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;

import org.json.JSONArray;

public interface FactoryReceiptStockContract {
    interface View extends BaseContract.View{
        void loadSuccess(List<BillEntity> list);
        void refreshSuccess(List<BillEntity> list);
        void loadFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View>{
        void loadData(String startDate, String endDate, String[] networks, int pageNum, int type);
        void submitData(JSONArray array);
    }
}
