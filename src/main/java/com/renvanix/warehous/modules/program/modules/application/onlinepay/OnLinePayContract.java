/*
 * Contract for the online-pay list: the presenter takes a filter map and page index, and the view
 * receives a first-page refresh with summary and total, a later page, or an error.
 */
package com.renvanix.warehous.modules.program.modules.application.onlinepay;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.OnLinePayEntity;

import java.util.List;
import java.util.Map;

public interface OnLinePayContract {

    interface View extends BaseContract.View {
        void loadSuccess(List<OnLinePayEntity> entities);

        void refreshSuccess(List<OnLinePayEntity> entities, OnLinePayEntity entity, int totalcount);

        void loadFail(String errorMsg);

    }

    interface Presenter extends BaseContract.Presenter<OnLinePayContract.View> {
        void loadBillPage(Map<String, Object> map, int pageIndex);
    }
}
