/*
 * Pairs the turnover summary screen with its presenter: the presenter loads the site list and the
 * summary rows for a type, a date range and start and end site lists, and hands the results back
 * through the view's two display callbacks.
 */
package com.renvanix.warehous.modules.program.modules.application.turnover.summary;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.SiteEntity;
import com.renvanix.warehous.modules.program.entity.TurnOverSummaryEntity;

import java.util.List;

public interface TurnOverSummaryContract {

    interface View extends BaseContract.View {

        void showData(List<TurnOverSummaryEntity> list);

        void showSiteData(List<SiteEntity> list);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void loadData(String type, String startDate, String endDate, String bst, String est);

        void loadSite();
    }
}
