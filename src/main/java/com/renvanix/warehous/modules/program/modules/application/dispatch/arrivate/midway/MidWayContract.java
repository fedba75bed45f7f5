/*
 * Defines how the mid-way arrival list view and its presenter talk: the presenter takes a date
 * range, a site and a pass type, and answers the view with either a parsed list or an error
 * message.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;

import java.util.List;

public interface MidWayContract {

    interface View extends BaseContract.View {

        void loadMidWaySuccess(List<ArrivateEntity> list);

        void loadListFail(String error);
    }

    interface Presenter extends BaseContract.Presenter<MidWayContract.View> {

        void loadMidWayList(String startDate, String endDate, String site, String passType);
    }
}
