/*
 * Defines the calls between the main screen and its presenter: tab loading from a store and an
 * account check by user id and password, each answered through a View method.
 */
package com.renvanix.warehous.modules.program.modules;

import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.MainTabEntity;

import java.util.List;

public interface MainContract {
    interface Presenter extends BaseContract.Presenter<View> {
        void loadTabData(StoreAuxiliary storeAuxiliary);

        void processComprehensive(String userId, String password);
    }

    interface View extends BaseContract.View {

        void showTabData(List<MainTabEntity> list);

        void processComprehensiveResult(boolean exception, boolean expire);
    }
}
