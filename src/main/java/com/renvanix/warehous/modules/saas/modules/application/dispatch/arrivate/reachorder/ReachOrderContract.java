/*
 * Declares the callbacks between the arrived-shipment list screen and its presenter: the presenter
 * loads pages and submits confirm or cancel requests, and answers through the View methods.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reachorder;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;
import java.util.Map;

/**
 * Description : 已到货
 */

public interface ReachOrderContract {

    interface View extends BaseContract.View {
        void loadSuccess(List<BillEntity> list);

        void refreshSuccess(List<BillEntity> list);

        void loadFaild(String msg);

        void submitSuccess(boolean isCanle);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * A startIndex of 1 is answered with refreshSuccess; any other value is answered with
         * loadSuccess.
         */
        void loadArrivedShipOrderList(Map<String, Object> params, int startIndex);
        void submitShipOrderArrvied(String orderNo,String destNetwork);
        void submitShipOrderArrviedCance(String orderNo,String destNetwork);
    }
}
