/*
 * Contract between the splash screen and its presenter: the presenter's loadSaasInsure reports its
 * outcome through the view's success or failure callback.
 */
package com.renvanix.warehous.modules.splash;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.InsureSetEntity;

public interface SplashContract {
    interface View extends BaseContract.View {
        void loadSaasInsureDataSucessful(InsureSetEntity body);
        void loadSaasInsureDataFail();
    }
    interface Presenter extends BaseContract.Presenter<View> {
        void loadSaasInsure();
    }

}
