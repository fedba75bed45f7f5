/*
 * Pairs the customer search presenter with its view: the presenter fetches a page for a keyword,
 * and the view receives the resulting customer list.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.customer;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.WarehouseCustomerEntity;

import java.util.List;

public interface WareHouseCustomerContract {
    interface Presenter extends BaseContract.Presenter<View> {
        //查询客户
        void searchCustomer(String keyword, int pageIndex);
    }

    interface View extends BaseContract.View {
        /**
         * Receives null when a request fails or returns no data.
         */
        void showCustomerData(List<WarehouseCustomerEntity> result);
    }
}
