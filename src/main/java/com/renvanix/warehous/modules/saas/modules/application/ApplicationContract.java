/*
 * Declares the two sides of the application screen. The presenter loads app entries and banners,
 * or removes an entry by id, and hands results back through the view's two show methods.
 */
package com.renvanix.warehous.modules.saas.modules.application;

import com.renvanix.warehous.entity.AppEntity;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BannerEntity;

import java.util.List;

public interface ApplicationContract {

    /**
     * 视图接口
     */
    interface View extends BaseContract.View {


        void showAppData(List<AppEntity> list);

        void showBannerData(List<BannerEntity> list);
    }

    /**
     * Presenter接口
     */
    interface  Presenter extends BaseContract.Presenter<ApplicationContract.View> {

        void getAppData();

        void deleteAppData(String id);

        void getBannerData();

    }

}
