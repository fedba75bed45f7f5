/*
 * Defines the calls between the stock screen and its presenter. The view asks for a page with
 * loadStockList, passing 1 for a refresh or 2 for a load-more, and the presenter answers through
 * refreshSuccess, loadSuccess or loadFaild.
 */
package com.renvanix.warehous.modules.saas.modules.application.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.BillStockEntity;

import java.util.List;
import java.util.Map;

public interface StockContract {
    interface Presenter extends BaseContract.Presenter<View> {
        void loadStockList(Map<String, Object> map, int type);
    }

    interface View extends BaseContract.View {
        void loadSuccess(List<BillStockEntity> list);
        void refreshSuccess(List<BillStockEntity> list);
        void loadFaild(String msg);
    }
}
