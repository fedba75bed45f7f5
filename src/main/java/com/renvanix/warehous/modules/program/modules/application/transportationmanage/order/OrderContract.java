/*
 * Defines how the transport order list screen and its presenter talk to each other. The presenter
 * loads pages or deletes an order, and the view receives the results through these callbacks.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.OrderEntity;

import java.util.List;
import java.util.Map;

/**
 * 描述: 运输订单
 */
public interface OrderContract {

    interface View extends BaseContract.View{
        void loadSuccess(List<OrderEntity> listData);
        /**
         * type repeats the load type passed to loadOrderList, so the view can tell a failed first
         * page from a failed load more.
         */
        void loadFail(String msg, int type);
        void refreshSuccess(List<OrderEntity> listData);

        void deleteOrderSuccess();
    }

    interface Presenter extends BaseContract.Presenter<OrderContract.View> {
        /**
         *
         * @param p 请求参数
         * @param type 加载类型 1：第一页数据 2：更多
         */
        void loadOrderList(Map<String, Object> params, int type);

        void deleteOrder(String orderId);
    }
}
