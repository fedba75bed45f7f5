/*
 * MVP contract for batch signing. The view adds nothing to the base view. The presenter receives
 * the parameter map built by SignBatchActivity through one of its two submit calls.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.batchsign;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.Map;

public interface SignBatchContract {
    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter<SignBatchContract.View> {
        /**
         * Each call receives the full parameter map the activity assembled, including the ship
         * orders and the upload list.
         */
        void submitDeliverySign(Map<String, Object> signMaps);

        void submitDirectSign(Map<String, Object> signMaps);
    }

}
