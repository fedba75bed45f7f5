/*
 * Pairs the app-manager view and presenter: the presenter loads apps for a group type, and the
 * view receives them through showAppData as a raw list.
 */
package com.renvanix.warehous.modules.saas.modules.application.manager;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.List;

public interface AppManagerContract {
    interface View extends BaseContract.View {

        void showAppData(List datas);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void getAppData(int addAppType);
    }
}
