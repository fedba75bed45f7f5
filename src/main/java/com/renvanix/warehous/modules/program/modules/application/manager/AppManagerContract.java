/*
 * Pairs the app manager view, which receives an untyped list of app data, with a presenter that
 * loads apps for a group type.
 */
package com.renvanix.warehous.modules.program.modules.application.manager;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.List;

public interface AppManagerContract {
    interface View extends BaseContract.View {
        void showAppData(List data);
    }

    interface Presenter extends BaseContract.Presenter<AppManagerContract.View> {
        void getAppData(int groupType);
    }
}
