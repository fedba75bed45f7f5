/*
 * Pairs a dispatch-info view, which is told of a successful submission with a message and data,
 * with a presenter that pushes a field map and a list of bill strings.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.info;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.List;
import java.util.Map;

public interface DispatchInfoContract {

    interface View extends BaseContract.View {

        void submitSuccess(String msg,String data);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void pushDispatchinfo(Map<String,String> infoMap, List<String> billList);

    }
}
