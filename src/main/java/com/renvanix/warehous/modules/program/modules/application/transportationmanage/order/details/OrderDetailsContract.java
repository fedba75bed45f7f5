/*
 * Pairs the order details screen with its presenter. The presenter loads by order ID, and the view
 * receives either the parsed detail or a failure message.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.details;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ReservationDetailEntity;

public interface OrderDetailsContract {
    interface View extends BaseContract.View{
       void loadOrderDetailSuccess(ReservationDetailEntity reservationDetailEntity);

       void loadFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View>{
        void loadOrderDetail(String orderId);
    }
}
