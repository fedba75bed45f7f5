/*
 * Declares the two roles of the pending-arrival list: the presenter loads records for a date
 * range, submits an arrival and sends a message, and the view receives loaded records.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.onorder;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;

import java.util.List;

public interface OnOrderContract {
    interface View extends BaseContract.View {
        void LoadSuccess(List<ArrivateEntity> list);
    }

    interface Presenter extends BaseContract.Presenter<OnOrderContract.View> {
        void LoadArriveList(String date1, String date2);

        void submitArriveData(String jsonData,String type);

        void sendMessage(String vid);
    }
}
