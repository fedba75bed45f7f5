/*
 * Pairs a view and a presenter for a paged list of transport orders. The presenter takes a
 * parameter map and a mode flag and answers through the view's result methods. It also takes a
 * transport number to confirm that order's arrival.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.onorder;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

import java.util.List;
import java.util.Map;

public interface OnOrderContract {


    /**
     * OnOrderFragment implements this; refreshSuccess replaces the shown list while loadSuccess
     * appends a page to it.
     */
    interface View extends BaseContract.View {

        /**
         * 加载成功
         * @param list
         */
        void loadSuccess(List<TransportOrderEntity> list);

        /**
         * 加载失败
         * @param msg
         */
        void loadFaild(String msg);

        /**
         * 刷新成功
         * @param list
         */
        void refreshSuccess(List<TransportOrderEntity> list);
    }

    /**
     * OnOrderPresenter implements this; a loadMoreOrRefresh of 1 selects refreshSuccess, and any
     * other value selects loadSuccess.
     */
    interface Presenter extends BaseContract.Presenter<View> {


        /**
         * 在途车辆查看
         * @param order
         * @param loadMoreOrRefresh
         */
        void loadDestOnlineTransportOrder( Map<String, Object> order, int loadMoreOrRefresh);

        /**
         * 车辆到达确认
         * @param transportNo
         */
        void submitTransportOrderArriveConfirm(String transportNo);

    }
}
