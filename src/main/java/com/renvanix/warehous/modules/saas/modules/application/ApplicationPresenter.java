/*
 * Supplies the application screen's data on the calling thread. App entries are read through
 * SaasAppAuxiliary from the data named saasAppModelData and grouped into AppEntity lists,
 * deletions are saved through the same helper, and the banner list is one entry built in code.
 * Each method does nothing while no view is attached. The helper is created from the view's
 * context on first use and kept after that.
 */
package com.renvanix.warehous.modules.saas.modules.application;

import com.renvanix.warehous.entity.AppEntity;
import com.renvanix.warehous.entity.AppSingleEntity;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.entity.BannerEntity;
import com.renvanix.warehous.modules.saas.local.SaasAppAuxiliary;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ApplicationPresenter extends BasePresenter<ApplicationContract.View> implements ApplicationContract.Presenter{

    /**
     * Null until the first call that has a view, then reused by every method.
     */
    SaasAppAuxiliary auxiliary;

    @Inject
    public ApplicationPresenter() {

    }

    @Override
    public void getAppData() {
        if(getView() == null){
            return;
        }
        if(auxiliary == null ){
            auxiliary = new SaasAppAuxiliary(getView().getContext());
        }
        // The single entries are read first, then grouped into the AppEntity list that the adapter
        // shows.
        List<AppSingleEntity> appSingleEntities = auxiliary.generateAppData(getView().getContext(),"saasAppModelData");//获取文件数据
        List<AppEntity> entities = auxiliary.generateSaasAppDatas(appSingleEntities);
        getView().showAppData(entities);
    }

    @Override
    public void deleteAppData(String id) {
        if(getView() == null){
            return;
        }
        if(auxiliary == null ){
            auxiliary = new SaasAppAuxiliary(getView().getContext());
        }
        // Saves the entry with -1; the view is not refreshed here.
        auxiliary.saveAppSingleEntity(id,-1);
    }

    @Override
    public void getBannerData() {
        if(getView() == null){
            return;
        }
        // A one-item list: a default image name, a page address and a fixed title.
        List<BannerEntity> entities = new ArrayList<>();
        BannerEntity entity = new BannerEntity();
        entity.setImagePath("banner_default2");
        entity.setUrl(String.format("%s%s", "http://app.vendor.example/portal/htmls","/app_banner/system_introduce.html"));
        entity.setTitle("一分钟了解示例物流");
        entities.add(entity);
        getView().showBannerData(entities);
    }
}
