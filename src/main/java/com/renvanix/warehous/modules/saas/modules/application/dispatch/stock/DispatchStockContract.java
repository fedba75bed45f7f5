/*
 * Declares the two sides of the dispatch stock screen. The presenter loads paged bill lists for a
 * date range, status and destination filter, and submits transport orders. Loaded pages or a
 * failure message come back through the view callbacks.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;
import java.util.Map;

public interface DispatchStockContract {

    interface View extends BaseContract.View{
        void refreshDataSuccess(List<BillEntity> data);
        void loadDataSuccess(List<BillEntity> data);
        void loadDataFaild(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View>{
        /**
         * endDate comes first and the range start second; loadType is passed through as given.
         */
        void loadShipOderList(String endDate,String date,int limit,int pageNum,String[] status,String[] destnetwork,int loadType);
        void submitTransportOrder(Map<String,Object> data);
        void submitAddTransportOrder(Map<String,Object> data);
    }

}
