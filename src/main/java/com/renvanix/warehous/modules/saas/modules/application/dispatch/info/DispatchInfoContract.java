/*
 * Contract between the dispatch info screen and its presenter: the presenter loads a transport and
 * contract number pair and the insurance price list, and reports back through the view's success
 * and failure callbacks.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.info;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.InsureEntity;

public interface DispatchInfoContract {
    interface Presenter extends BaseContract.Presenter<DispatchInfoContract.View> {
        void loadTransportNo();

        void getInsurePriceData();
    }

    interface View extends BaseContract.View {

        void loadSuccess(String transportNo, String contractNo);

        void loadFaild(String errMsg);

        void loadInsureSuccess(InsureEntity entity);
    }
}
