/*
 * Declares the presenter and view pair for the dispatch entry screen. The presenter loads one
 * transport order by number and reports back to the view with either the parsed order or an error
 * message.
 */
package com.renvanix.warehous.modules.saas.modules.application.vehicleentry;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

public interface DispatchEntryContract {
    interface View extends BaseContract.View {

        void loadDataSuccess(TransportOrderEntity entity);

        void loadDataFaild(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 加载运单明细
         *
         * @param transportNo 运单id
         */
        void loadTransportOrder(String transportNo);
    }

}
