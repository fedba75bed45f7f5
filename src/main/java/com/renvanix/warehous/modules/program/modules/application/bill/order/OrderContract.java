/*
 * Declares the order list's view and presenter roles. loadOrderList takes the query map and a type
 * code. The view gets refresh or load-more results, or a failure message with the type code.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.order;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.OrderEntity;

import java.util.List;
import java.util.Map;

public class OrderContract {

    interface View extends BaseContract.View{
        void loadSuccess(List<OrderEntity> list);

        void loadFaild(String msg, int type);

        void refreshSuccess(List<OrderEntity> list);

    }

    interface Presenter extends BaseContract.Presenter<View>{
        void loadOrderList(Map<String, Object> param, int refreshDateType);

    }

}
