/*
 * Defines the calls between the profit screen and its presenter: the view receives a refreshed
 * list, an appended page or a failure message, and the presenter takes one load request carrying
 * the whole filter state.
 */
package com.renvanix.warehous.modules.saas.modules.application.carprofit;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.CarProfitEntity;

import java.util.List;

public interface CarProfitContract {

    interface View extends BaseContract.View {
        /**
         * Receives an additional page, used when the request's refreshType is not 1.
         */
        void loadSuccess(List<CarProfitEntity> dataList);

        void refreshSuccess(List<CarProfitEntity> dataList);

        void loadFail(String message);
    }

    /**
     * refreshType 1 asks for refreshSuccess; any other value asks for loadSuccess.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        void loadData(
                String startDate,
                String endDate,
                String[] startNetWorks,
                String[] destNewWorks,
                int PageIndex,
                int refreshType
                );
    }
}
