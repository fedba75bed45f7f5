/*
 * Defines the two sides of the reservation list screen: a View that receives either a loaded list
 * of ReservationEntity or a failure message, and a Presenter that loads by date range, site and
 * type and cancels one order by id and end region.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;

import java.util.List;

/**
 * Describe:  预约contract
 */
public interface TransportContract {

    interface View extends BaseContract.View {
        void  loadSuccess(List<ReservationEntity> dataList);
        void  loadFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<TransportContract.View> {
        void loadListData(String startDate, String endDate, String logSite, String type);
        void cancelOrder(String orderId, String endRegion);
    }
}
