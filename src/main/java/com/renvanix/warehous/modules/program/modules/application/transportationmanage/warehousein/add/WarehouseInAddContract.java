/*
 * Contract between the warehouse-in add screen and its presenter. The View side receives customer
 * search results (a list or a single entry) and a position string. The Presenter side offers order
 * submission, lookups and search calls, including PreOrderDetail, searchAddress_DDGJ, addDdgjOrder
 * and WenTiJian_Detail_DDGJ. Of these, the shown activity uses addPreOrder, searchVipData and
 * getOrderPosition.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.PreOrderEntryEntity;
import com.renvanix.warehous.modules.program.entity.VipEntity;

import java.util.List;
import java.util.Map;

public interface WarehouseInAddContract {

    interface View extends BaseContract.View {

        /**
         * Answer to searchVipData; the activity shows the entries as suggestions under the
         * customer field.
         */
        void loadVipSuccess(List<VipEntity> resultData);

        /**
         * Answer to getOrderPosition; the activity writes it into the position field.
         */
        void positionResult(String result);

        void loadVipSuccess(VipEntity resultData);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        /**
         * The map carries the form values keyed by the names in getPerOrderMap, and the list
         * carries the goods rows.
         */
        void addPreOrder(Map<String, Object> map, List<PreOrderEntryEntity> list);

        void PreOrderDetail(String id);

        void searchAddress_DDGJ(String letterAndNumber);

        void addDdgjOrder(Map<String, Object> map, List<PreOrderEntryEntity> list);

        void WenTiJian_Detail_DDGJ(String oId);

        void searchVipData(String value);

        void getOrderPosition(String uAccount);
    }
}
