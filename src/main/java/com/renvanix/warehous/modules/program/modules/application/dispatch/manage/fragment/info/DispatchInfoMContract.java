/*
 * Pairs the dispatch info view and presenter: the presenter submits the dispatch form and waybill
 * IDs, then reports back through submitSuccess.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.info;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.List;
import java.util.Map;

public interface DispatchInfoMContract {
    interface View extends BaseContract.View {
        void submitSuccess(String message, String remark);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void pushDispatchinfo(Map<String, String> params, List<String> siteList);
    }
}
