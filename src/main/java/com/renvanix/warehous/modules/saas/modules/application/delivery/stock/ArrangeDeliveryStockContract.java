/*
 * Pairs the view and presenter of a delivery stock screen. The presenter loads a date-bounded page
 * of bills and submits deliveries, and the view receives either a refreshed list, an appended list
 * or a failure message.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;
import java.util.Map;

public interface ArrangeDeliveryStockContract {

    public interface View extends BaseContract.View{
        void refreshSuccess(List<BillEntity> list);
        void loadSuccess(List<BillEntity> list);
        void loadFaild(String message);
    }

    public interface Presenter extends BaseContract.Presenter<View>{
        void loadArrangeDeliveryList(String beginDate,String endDate,int pageIndex,int rowCount);

        void submitDelivery(Map<String, Object> param);

        void submitAddDelivery(String deliveryNo,List<BillEntity> billEntities);
    }
}
