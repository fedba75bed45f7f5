/*
 * Builds the site list for the popup from every site row in the local database, narrowed by a
 * stored list of permitted site names read under the given key.
 */
package com.renvanix.warehous.modules.program.widget.permissionsite;

import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PermissionSitePresenter extends BasePresenter<PermissionSiteContract.View> implements PermissionSiteContract.Presenter {
    @Inject
    public PermissionSitePresenter() {
    }

    StoreAuxiliary storeAuxiliary;

    @Override
    public void loadSite(String key) {
        List<SideEntity> listData = new ArrayList<>();
        List<SideEntity> sideEntity = GsonUtil.parseJsonArrayWithGson(GreenDaoManager.getInstance().getSession().getSiteEntityDao().queryBuilder().list(), SideEntity.class);
        // Opens the preference store named s_p_user with the attached view's context, so
        // attachView must be called before loadSite.
        storeAuxiliary = new StoreAuxiliary(getView().getContext(), "s_p_user");
        List<String> listName = GsonUtil.parseJsonArrayWithGson(storeAuxiliary.get(key, Object.class), String.class);
        // A null name list keeps every site. An empty list also keeps every site through the
        // size-0 test. Otherwise only listed names are kept: names [A] over sites A and B keep
        // only A.
        if (listName != null) {
            for (SideEntity entity : sideEntity) {
                if (listName.size() == 0 || listName.contains(entity.getSpName())) {
                    listData.add(entity);
                }
            }
        } else {
            listData.addAll(sideEntity);
        }
        // The result goes back synchronously, on the caller's thread, before loadSite returns.
        getView().loadSiteSuccess(listData);
    }
}
