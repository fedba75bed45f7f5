/*
 * Links the stock-flow screen to its presenter. loadGoodsStockFlow takes the filter map and a load
 * type; the view answers through refreshSuccess, loadSuccess or loadFail, alongside the base view
 * methods.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.report.inout;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.WarehouseStockFlowEntity;

import java.util.List;
import java.util.Map;

/**
 * des 出入库流水
 */

public interface InoutEntryContract {
    interface View extends BaseContract.View {
        void loadSuccess(List<WarehouseStockFlowEntity> entityList);

        void loadFail(String code);

        void refreshSuccess(List<WarehouseStockFlowEntity> listEntities);
    }

    interface Presenter extends BaseContract.Presenter<InoutEntryContract.View> {
        void loadGoodsStockFlow(Map<String, Object> params, int loadType);
    }
}
