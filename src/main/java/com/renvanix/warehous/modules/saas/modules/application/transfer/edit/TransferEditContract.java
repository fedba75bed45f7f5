/*
 * Contract between the transfer edit screen and its presenter: the View adds load callbacks, and
 * the Presenter adds one load call and two submit calls that differ by local or destination order.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.edit;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.TransferEntity;

import java.util.Map;

public interface  TransferEditContract {

    interface View extends BaseContract.View {
        void loadFail(String error);

        void loadLocalOrderInfoSuccess(TransferEntity entity);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        /**
         * Its result is reported through loadLocalOrderInfoSuccess or loadFail on the View.
         */
        void getLocalOrderInfo(String shipNo);


        void submitInsertDestOrder(Map<String, Object> params);
        void submitInsertLocalOrder(Map<String, Object> params);

    }
}
