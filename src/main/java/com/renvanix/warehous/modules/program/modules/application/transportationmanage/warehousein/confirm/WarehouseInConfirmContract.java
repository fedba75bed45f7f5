/*
 * Defines the screen's view and presenter roles. The view adds nothing to the base view, and the
 * presenter adds only the check call that takes an order id and a storage position.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.confirm;

import com.renvanix.warehous.modules.base.BaseContract;

public interface WarehouseInConfirmContract {

    interface View extends BaseContract.View{

    }

    interface Presenter extends BaseContract.Presenter<View>{


        void checkPreOrder(String orderId, String position);
    }
}
