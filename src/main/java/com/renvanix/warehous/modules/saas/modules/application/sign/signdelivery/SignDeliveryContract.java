/*
 * Defines the presenter and view contract for the delivery-sign list: the presenter loads a page
 * from a query map, and the view receives refresh results, appended pages or a failure message.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signdelivery;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.SignEntity;

import java.util.List;
import java.util.Map;

public interface SignDeliveryContract {
    interface Presenter extends BaseContract.Presenter<View> {
        void loadSignDeliveryList(Map<String, Object> map, int loadType);
    }


    interface View extends BaseContract.View {
        void loadSuccess(List<SignEntity> list);
        void refreshSuccess(List<SignEntity> list);
        void loadFaild(String msg);
    }
}
