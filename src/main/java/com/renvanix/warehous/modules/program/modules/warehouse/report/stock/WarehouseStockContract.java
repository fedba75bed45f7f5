/*
 * Declares both sides of the stock screen. The view receives a page of stock rows as a refresh or
 * as an appended load, or else a failure message, and the presenter takes request parameters plus
 * a loadType that chooses between those callbacks.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.report.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.WarehouseGoodsStockEntity;

import java.util.List;
import java.util.Map;

public interface WarehouseStockContract {
    interface  View extends BaseContract.View{
        void loadSuccess(List<WarehouseGoodsStockEntity> list);

        void refreshSuccess(List<WarehouseGoodsStockEntity> list);

        void loadFail(String msg);
    }
    interface Presenter extends BaseContract.Presenter<WarehouseStockContract.View>{

        void loadStock(Map<String, Object> params, int loadType);
    }

}
