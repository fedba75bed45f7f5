/*
 * Pairs the supplier screen's view and presenter: searchSupplier takes a search text and a 1-based
 * page index and answers later through showSupplierData, which gets null when there is no data or
 * the request failed.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.supplier;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.WareHouseSupplierEntity;

import java.util.List;

public interface WareHouseSupplierContract {

    interface View extends BaseContract.View {
        void showSupplierData(List<WareHouseSupplierEntity> list);
    }

    interface Presenter extends BaseContract.Presenter<WareHouseSupplierContract.View> {
        void searchSupplier(String keyWord, int index);
    }
}
