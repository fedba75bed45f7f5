/*
 * Defines how the outbound-order screen and its presenter talk: the presenter takes a query map
 * and a request type, and answers through refreshSuccess for a refresh, loadSuccess for a further
 * page, or loadFail.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutorder;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.WarehouseOutOrderEntity;

import java.util.List;
import java.util.Map;

public interface WarehouseOutOrderContract {
    interface View extends BaseContract.View {
        void loadSuccess(List<WarehouseOutOrderEntity> entityList);

        void refreshSuccess(List<WarehouseOutOrderEntity> entityList);

        void loadFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadOutOrderList(Map<String, Object> map, int type);
    }
}
