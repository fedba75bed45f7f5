/*
 * Defines the view and presenter contract for the in-stock short-haul page: the presenter loads,
 * inserts and adds bill records, and the view receives a fresh first page, an appended page or a
 * failure message.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;
import java.util.Map;

public interface ShortStockContract {
    interface View extends BaseContract.View {
        void loadSuccess(List<BillEntity> entityList);

        void loadFaild(String msg);

        void refreshSuccess(List<BillEntity> entityList);
    }

    interface Presenter extends BaseContract.Presenter<ShortStockContract.View> {
        void loadShortOrderList(Map<String, Object> map, int type);
        void submitInsertOrder(Map<String, Object> map);
        void submitAddOrder(String shipNo, List<BillEntity> billDetailList);
    }
}
