/*
 * Loads the app list for a group type on the caller's thread through ProgramAppAuxiliary and
 * passes it straight to the view.
 */
package com.renvanix.warehous.modules.program.modules.application.manager;

import com.renvanix.warehous.entity.AppSingleEntity;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.local.ProgramAppAuxiliary;

import java.util.List;

import javax.inject.Inject;

public class AppManagerPresenter extends BasePresenter<AppManagerContract.View> implements AppManagerContract.Presenter {
    @Inject
    public AppManagerPresenter() {

    }

    @Override
    public void getAppData(int groupType) {
        // The view must already be attached, since getView is used here for the context and again
        // for the callback.
        ProgramAppAuxiliary auxiliary = new ProgramAppAuxiliary(getView().getContext());
        List<AppSingleEntity> datas = auxiliary.generateAppManagerDatas(getView().getContext(), groupType);
        getView().showAppData(datas);
    }
}
