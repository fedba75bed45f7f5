/*
 * Loads the app-manager rows for a group type from SaasAppAuxiliary and pushes them straight to
 * the attached view, synchronously on the calling thread.
 */
package com.renvanix.warehous.modules.saas.modules.application.manager;

import com.renvanix.warehous.entity.AppSingleEntity;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.local.SaasAppAuxiliary;

import java.util.List;

import javax.inject.Inject;

public class AppManagerPresenter extends BasePresenter<AppManagerContract.View> implements AppManagerContract.Presenter {
    @Inject
    public AppManagerPresenter() {
    }

    @Override
    public void getAppData(int addAppType) {
        // A view must be attached, since both the helper and the row builder take its context.
        SaasAppAuxiliary appAuxiliary = new SaasAppAuxiliary(getView().getContext());
        List<AppSingleEntity> datas = appAuxiliary.generateAppManagerDatas(getView().getContext(), addAppType);
        getView().showAppData(datas);
    }
}
