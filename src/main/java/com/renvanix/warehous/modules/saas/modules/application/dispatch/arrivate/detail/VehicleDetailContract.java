/*
 * Pairs the view callbacks with one presenter call: loadTransportOrder takes a transport number
 * and answers through loadDataSuccess with the parsed order or loadDataFaild with the server's
 * message.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.detail;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

public interface VehicleDetailContract {

    interface View extends BaseContract.View{
        void loadDataSuccess(TransportOrderEntity entity);
        void loadDataFaild(String msg);
    }

    public interface Presenter extends BaseContract.Presenter<View>{
        void loadTransportOrder(String transportNo);
    }
}
