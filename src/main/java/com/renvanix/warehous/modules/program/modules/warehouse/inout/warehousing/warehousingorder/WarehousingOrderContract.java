/*
 * Pairs the order list screen with its presenter. loadOrderList takes the query map and a type,
 * and reports back through refreshSuccess for type 1, through loadSuccess otherwise, or through
 * loadFail with the server's message.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousingorder;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.WarehousingOrderEntity;

import java.util.List;
import java.util.Map;

public interface WarehousingOrderContract {
    interface View extends BaseContract.View {
        void refreshSuccess(List<WarehousingOrderEntity> data);

        void loadSuccess(List<WarehousingOrderEntity> data);

        void loadFail(String msg);
    }

    interface Preseneter extends BaseContract.Presenter<View> {
        void loadOrderList(Map<String, Object> params,int type);
    }
}
