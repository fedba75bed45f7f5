/*
 * Connects the arrived-order list screen to its presenter. The presenter loads pages of orders and
 * cancels arrivals, and the view receives refreshed rows, appended rows or a failure message.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reach;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

import java.util.List;
import java.util.Map;

public interface ReachContract {

    interface View extends BaseContract.View {

        void refreshSuccess(List<TransportOrderEntity> dataList);

        void loadSuccess(List<TransportOrderEntity> dataList);

        void loadFaild(String msg);
    }

    interface Presenter extends BaseContract.Presenter<ReachContract.View> {

        /**
         * A refreshOrLoadData of 1 sends the result to refreshSuccess, and any other value sends
         * it to loadSuccess.
         */
        void loadArrivedList(Map<String, Object> parme, int refreshOrLoadData);

        void submitCanceArrived(String transportNo);
    }
}
