/*
 * Pairs the application screen's view callbacks for banners, apps and an integer comprehensive
 * result with presenter requests that load them or delete an app by id.
 */
package com.renvanix.warehous.modules.program.modules.application;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.List;

/**
 * describe: 应用界面契约类
 */
public interface ApplicationContract {

    interface View extends BaseContract.View {

        void showBannerData(List imageEntities);

        void showAppData(List applicationEntities);

        void showComprehensiveResult(int result);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void getBannerData();

        void getAppData();

        void processComprehensive();

        void deleteAppData(String appId);
    }
}
