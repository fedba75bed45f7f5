/*
 * Defines the two-way contract for the site bottom panel. The Presenter starts one fetch per kind
 * of reference data. The View receives each result through a matching load…Success callback that
 * carries a typed list, or receives a message through loadFaild. Both interfaces extend
 * BaseContract, which supplies the showLoading, showContent and showError calls the presenter also
 * makes on the View.
 */
package com.renvanix.warehous.widget.sitebottom;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.CompanyEntity;
import com.renvanix.warehous.modules.program.entity.DriverEntity;
import com.renvanix.warehous.modules.program.entity.OperatorEntity;
import com.renvanix.warehous.modules.program.entity.PartnerEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.entity.StorePositionEntity;
import com.renvanix.warehous.modules.program.entity.WareHouseSupplierEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseCustomerEntity;

import java.util.List;

public interface SideBottomContract {
    interface Presenter extends BaseContract.Presenter<SideBottomContract.View> {
        void getSideData();

        void getCarList();

        void getCarrierList();

        /**
         * In SideBottomPresenter, type is sent as FrameID for partners and as InOutType for store
         * positions, and partnerID is sent as PartnerID for suppliers and customers.
         */
        void getPartner(String type);

        void getSupplier(String partnerID);

        void getStorePosition(String type);

        void getCustomer(String partnerID);

        void getUserList();

        void getInsurancePolicyData();
    }

    interface View extends BaseContract.View {
        void loadSideSuccess(List<SideEntity> data);

        void loadInsurancePolicySuccess();

        void loadCarSuccess(List<DriverEntity> data);

        void loadCarrierSuccess(List<CompanyEntity> data);

        void loadUserListSuccess(List<OperatorEntity> data);

        void loadPartnerSuccess(List<PartnerEntity> data);

        void loadSupplierSuccess(List<WareHouseSupplierEntity> data);

        void loadStorePositionSuccess(List<StorePositionEntity> data);

        void loadCustomerSuccess(List<WarehouseCustomerEntity> data);

        /**
         * Gets the server's own message when a reply arrives with a non-success status; network
         * failures go to showError instead.
         */
        void loadFaild(String msg);
    }
}
