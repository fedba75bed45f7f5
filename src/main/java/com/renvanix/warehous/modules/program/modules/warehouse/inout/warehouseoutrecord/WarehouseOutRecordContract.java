/*
 * Declares the calls between the record activity and its presenter: the presenter loads pages from
 * a parameter map and submits actions on record IDs, and the view receives refreshed or appended
 * rows and failures.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutrecord;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.WarehouseOutRecordEntity;

import java.util.List;
import java.util.Map;

public interface WarehouseOutRecordContract {

    interface View extends BaseContract.View {
          void loadSuccess(List<WarehouseOutRecordEntity> list);
          void  refreshSuccess(List<WarehouseOutRecordEntity> list);
          void loadFail(String msg);

    }


    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * loadtype carries the activity's value: 1 for refresh, 2 for load-more.
         */
        void loadRecord(Map<String,Object> param, int loadtype);
        void stockOutMulti(int type, String[] ids);

    }

}
