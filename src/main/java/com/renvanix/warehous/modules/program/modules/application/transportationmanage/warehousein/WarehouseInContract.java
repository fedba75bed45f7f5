/*
 * Declares the contract between the warehouse-in screen and its presenter. The View receives
 * loaded reservation lists, VIP lists or an error text. The Presenter takes date-range, site and
 * type filters for loading, a VIP name for searching, order ids for the two deletions, and an
 * order number for WenTiJian_CheckKuaiDiNo_DDGJ.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;
import com.renvanix.warehous.modules.program.entity.VipEntity;

import java.util.List;

/**
 * 预约入库
 */

public interface WarehouseInContract {
    interface View extends BaseContract.View {
        void loadSuccess(List<ReservationEntity> data);

        void loadFail(String error);

        void loadVipSuccess(List<VipEntity> data);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadData(String startDate, String endDate, String site, String type);

        void searchVipData(String vipName);

        void deleteOrder(String orderId);

        void deleteDDGJOrder(String orderId);

        void loadListData(String beginDate, String endDate, String site, String type);

        void WenTiJian_CheckKuaiDiNo_DDGJ(String orderNo);

    }
}
