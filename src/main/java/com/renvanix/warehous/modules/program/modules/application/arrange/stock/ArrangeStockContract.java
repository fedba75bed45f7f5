/*
 * Declares the contract between the arrange-stock screen and its presenter: the presenter loads
 * ShortEntity records for a date range and status and pushes a map of values together with
 * entities, while the view receives either the list or a failure message.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ShortEntity;

import java.util.List;
import java.util.Map;

public interface ArrangeStockContract {
    interface View extends BaseContract.View {
        void requestListSuccess(List<ShortEntity> sendBilingEntities);

        void requestListFail(String message);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadStockData(String startDate, String endDate, String status);

        void pushSHData(Map<String, String> map, List<ShortEntity> shortEntities);
    }
}
