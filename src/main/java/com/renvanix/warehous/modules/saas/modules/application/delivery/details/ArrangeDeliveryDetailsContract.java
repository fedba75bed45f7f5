/*
 * Defines the calls between the delivery details screen and its presenter. The presenter loads the
 * list by delivery number or cancels one detail record by id, and the view receives either the
 * list or a failure message.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.details;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.DeliveryEntity;

import java.util.List;

public interface ArrangeDeliveryDetailsContract {
    interface View extends BaseContract.View {
        void loadSuccess(List<DeliveryEntity> deliveryEntities);
        void loadFaild(String msg);
    }

    interface Presenter extends BaseContract.Presenter<ArrangeDeliveryDetailsContract.View>{
        void loadDeliveryDetailList(String deliveryNo);
        void submitCancleDelivery(String deliveryDetailId);
    }
}
