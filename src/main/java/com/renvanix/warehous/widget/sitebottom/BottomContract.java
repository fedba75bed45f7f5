/*
 * Declares the contract between a bottom popup's presenter and its view. The presenter side has
 * twelve void request methods, some taking a search key, a type, an order id or a Context. The
 * view side has twelve success callbacks that carry the loaded entity lists, a String, or nothing.
 * A single loadFaild callback carries an error message. Because the requests return nothing, any
 * result can reach the popup only through these View callbacks.
 */
package com.renvanix.warehous.widget.sitebottom;

import android.content.Context;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.CompanyEntity;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;
import com.renvanix.warehous.modules.program.entity.DriverEntity;
import com.renvanix.warehous.modules.program.entity.OperatorEntity;
import com.renvanix.warehous.modules.program.entity.PartnerEntity;
import com.renvanix.warehous.modules.program.entity.PassLineEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.entity.StorePositionEntity;
import com.renvanix.warehous.modules.program.entity.WareHouseSupplierEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseCustomerEntity;

import java.util.List;

public interface BottomContract {

    interface Presenter extends BaseContract.Presenter<BottomContract.View> {
        public void getSideData();

        public void getStorePosition(String searchKey);

        public void getCustomer(String searchKey);

        public void getCarList();

        public void getUserList();

        /**
         * This is the only request that takes a Context, so a caller must hold one when asking for
         * line data.
         */
        public void getLinelData(Context context);

        public void getCarrierList();

        public void getPartner(String searchKey);

        public void getDictionary(String type);

        public void getOrderPosition(String orderId);

        public void getInsurancePolicyData();

        public void getSupplier(String searchKey);
    }

    interface View extends BaseContract.View {
        void loadSideSuccess(List<SideEntity> sideEntities);

        void loadStorePositionSuccess(List<StorePositionEntity> data);

        void loadCustomerSuccess(List<WarehouseCustomerEntity> customerEntities);

        /**
         * Unlike the other list callbacks, line data arrives as a raw String rather than parsed
         * entities.
         */
        void loadLineSuccess(String data);

        void loadCarSuccess(List<DriverEntity> drivers);

        void loadUserListSuccess(List<OperatorEntity> data);

        void loadCarrierSuccess(List<CompanyEntity> companyList);

        void loadPartnerSuccess(List<PartnerEntity> companyList);

        void loadDictionarySuccess(List<DictionaryEntity> dictionaryEntities);

        void loadPressLineSuccess(List<PassLineEntity> entityList);

        /**
         * Carries no payload, so the view learns only that the insurance policy load succeeded.
         */
        void loadInsurancePolicySuccess();

        void loadSupplierSuccess(List<WareHouseSupplierEntity> data);

        /**
         * This is the one failure callback for every request, so the message is the only way the
         * view can tell which request failed.
         */
        void loadFaild(String message);
    }
}
