/*
 * Pairs the view and presenter of the delivery-record screen. The presenter loads bill or delivery
 * pages and cancels a record, then reports through these success and Faild callbacks. For list
 * loads, it returns the caller's state value unchanged.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.record;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.DeliveryEntity;

import java.util.List;
import java.util.Map;

public interface ArrangeDliveryRecordContract {

    public interface View extends BaseContract.View{
        void refreshOrLoadTicketSuccess(List<BillEntity> list,int state);

        void refreshOrLoadTicketFaild(String message,int state);

        void refreshOrLoadVehicleSuccess(List<DeliveryEntity> dataEntityList,int state);

        void refreshOrLoadVehicleFaild(String message,int state);

        /**
         * Receives a message that is ready to display, which the presenter picks from string
         * resources.
         */
        void submitSuccess(String message);
    }

    public interface Presenter extends BaseContract.Presenter<View>{
        /**
         * The implementation requires params to hold startTime, endTime, pageIndex, queryType and
         * networks.
         */
        void loadTicketList(Map<String,Object> params, int state);

        void loadVehicleList(Map<String,Object> params, int state);

        void submitCanceByTicket(String shipNo);

        void submitCanceByVehicle(String deliveryNo);
    }
}
