/*
 * Defines the two sides of the SaaS login screen: the presenter runs the login, user-info and
 * combined data requests, and reports each success to the view through a matching callback, which
 * in turn starts the next request.
 */
package com.renvanix.warehous.modules.saas.modules.login;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.InsureSetEntity;
import com.renvanix.warehous.modules.saas.entity.SaasLoginEntity;
import com.renvanix.warehous.modules.saas.entity.SaasUserEntity;

public interface LoginContract {
    interface View extends BaseContract.View {
        void loginSuccessful(SaasLoginEntity entity);
        void loadUserInfoSucessful(SaasUserEntity entity);
        void loadloadCompresiveInfoSucessful(InsureSetEntity entity);
    }
    interface Presenter extends BaseContract.Presenter<View> {
        void login(String uerid,String pass);
        void loadUserInfo();
        void loadDataDictionary();
        void loadSystemData();
        void loadCompresiveInfo();
    }
}
