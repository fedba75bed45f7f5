/*
 * Pairs the turnover detail view with its presenter. The presenter loads rows for a date range and
 * a site, and the view receives them through showData. The loading, empty, content and error calls
 * used by the presenter come from the BaseContract types.
 */
package com.renvanix.warehous.modules.program.modules.application.turnover.entry;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.TurnOverEntryEntity;

import java.util.List;

/**
 * <pre>
 *     desc   : 流水明细
 * </pre>
 */
public interface TurnOverEntryContract {
    interface View extends BaseContract.View {
        void showData(List<TurnOverEntryEntity> list);
    }

    interface Presenter extends BaseContract.Presenter<TurnOverEntryContract.View> {
        void loadData(String date1, String date2, String site);
    }
}
