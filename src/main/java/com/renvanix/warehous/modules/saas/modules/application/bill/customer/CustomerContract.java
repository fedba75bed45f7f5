/*
 * Declares what the customer picker screens ask of their presenter and the callbacks through which
 * they receive shipper and consignee pages. Both views in this package implement View and call
 * Presenter with a keyword, a zero-based page index and a page size.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.customer;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.ConsigneeEntity;
import com.renvanix.warehous.modules.saas.entity.ShipperEntity;

import java.util.List;

public interface CustomerContract {
    interface View extends BaseContract.View {
        void showShipperData(List<ShipperEntity> listItemEntity);

        void showConsigneeData(List<ConsigneeEntity> listItemEntity);

        /**
         * Carries a single chosen entity as a plain Object, so each implementer decides what to do
         * with it.
         */
        void showResult(Object entity);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadShipper(String search, int pageIndex, int pageSize); //客户列表
        /**
         * Consignee requests also take a custGuid; the views here always pass an empty string for
         * it.
         */
        void loadConsignee(String custGuid, String search, int pageIndex, int pageSize);
    }
}
