/*
 * Pairs the view and presenter roles for submitting the driver details of an arrangement. The
 * presenter takes a parameter map, and the view receives the success result string.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.info;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.Map;

public interface EndArrangeInfoContract {

    interface View extends BaseContract.View {
        void submitSuccess(String result);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void submitArrangeInfo(Map<String, Object> params);
    }

}
