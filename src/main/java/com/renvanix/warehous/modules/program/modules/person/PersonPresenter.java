/*
 * Builds the list of sites the user may pick by filtering every locally stored site against a
 * permission list read from the user preferences, then passes that list to the attached view.
 */
package com.renvanix.warehous.modules.program.modules.person;

import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PersonPresenter extends BasePresenter<PersonContract.View> implements PersonContract.Presenter {


    @Inject
    public PersonPresenter() {

    }

    @Override
    public void loadSiteData() {
        // With no view attached there is neither a context for the preferences nor a receiver for
        // the result, so the call does nothing.
        if(getView()==null){
            return;
        }
        List<SideEntity> listSite = new ArrayList<>();

        List<SideEntity> allSiteEntity = GsonUtil.parseJsonArrayWithGson(GreenDaoManager.getInstance().getSession().getSiteEntityDao().queryBuilder().list(), SideEntity.class);
        List<String> sites = GsonUtil.parseJsonArrayWithGson(new StoreAuxiliary(getView().getContext(),"s_p_user").get(StoreConstants.KEY_SITE_START_PERMISSION, Object.class), String.class);

        // A missing list and an empty list both allow every site; otherwise a site is kept only
        // when its spName is listed, e.g. a list holding A with stored sites A and B yields just
        // A.
        if(sites!=null){
            for (SideEntity sideEntity:allSiteEntity){
                if(sites.size()==0||sites.contains(sideEntity.getSpName())){
                    listSite.add(sideEntity);
                }
            }
        }else {
            listSite.addAll(allSiteEntity);
        }
        getView().loadSiteSuccess(listSite);
    }
}
