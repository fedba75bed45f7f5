/*
 * Defines the two sides of site loading for the site-permission popup: the presenter's
 * loadSite(key) produces a site list and reports it to the view through loadSiteSuccess, or
 * reports an error message through loadFail.
 */
package com.renvanix.warehous.modules.program.widget.permissionsite;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.SideEntity;

import java.util.List;

public interface PermissionSiteContract {


    interface View extends BaseContract.View {
        /**
         * 加载网点成功
         *
         * @param sideEntity
         */
        void loadSiteSuccess(List<SideEntity> sideEntity);

        /**
         * 加载网点失败
         *
         * @param message
         */
        void loadFail(String message);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 加载网点
         *
         * @param key
         */
        void loadSite(String key);
    }
}
