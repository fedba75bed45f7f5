/*
 * Pairs the presenter's one request, loadDirectList, with three view callbacks: refreshSuccess
 * when isRefresh is 1, loadSuccess for other pages, and loadFaild for a server error message.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signdirect;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.SignEntity;

import java.util.List;
import java.util.Map;

public interface SignDirectContract {

    interface Presenter extends BaseContract.Presenter<SignDirectContract.View> {
         void loadDirectList(Map<String,Object> param, int isRefresh);
    }

    interface View extends BaseContract.View {
        void loadSuccess(List<SignEntity> list);
        void refreshSuccess(List<SignEntity> list);
        void loadFaild(String msg);
    }
}
