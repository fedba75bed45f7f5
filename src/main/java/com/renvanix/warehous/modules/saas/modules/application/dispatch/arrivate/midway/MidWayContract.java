/*
 * Declares the two sides of the en-route vehicle screen: the presenter loads pages of transport
 * orders and confirms unloads, and the view receives a refreshed first page, an appended page or a
 * failure message.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.midway;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

import java.util.List;
import java.util.Map;

public interface MidWayContract {

    interface View extends BaseContract.View {
        /**
         * 下拉刷新
         */
        void refreshSuccess(List<TransportOrderEntity> list);

        /**
         * 加载
         */
        void loadSuccess(List<TransportOrderEntity> list);

        /**
         * 加载失败
         */
        void loadFaild(String msg);
    }

    /**
     * A refreshType of 1 is routed by the presenter to refreshSuccess; any other value goes to
     * loadSuccess.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 加载途中车辆情况
         */
        void loadRoutedTransportOrderList(Map<String, Object> map, int refreshType);

        /**
         * 途中用车确认卸载
         */
        void submitUnloadConfirm(String transportNo,String network);
    }
}
