/*
 * Pairs the site popup with its presenter: loadSite starts a fetch, and the view then receives
 * either the site list or an error message.
 */
package com.renvanix.warehous.widget.permissionsite;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.SideEntity;

import java.util.List;

public interface PermissionSiteContract {
    interface View extends BaseContract.View {
        void loadSiteSuccess(List<SideEntity> listData);

        void loadFail(String errorMsg);
    }

    interface Presenter extends BaseContract.Presenter<PermissionSiteContract.View> {
        void loadSite();
    }
}
