/*
 * Defines the site-loading exchange for the person screen. The presenter's loadSiteData fetches
 * the sites, and the view then receives either a SideEntity list through loadSiteSuccess or a
 * message through loadSiteFail.
 */
package com.renvanix.warehous.modules.program.modules.person;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.SideEntity;

import java.util.List;

/**
 * Package : com.renvanix.warehous.modules.program.modules.person
 */

public interface PersonContract  {
    interface View extends BaseContract.View {
        void loadSiteSuccess(List<SideEntity> list);
        void loadSiteFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadSiteData();
    }
}
