/*
 * Pairs the two roles of the add-stock screen. The presenter loads items for a date range and
 * submits a comma-joined id list for a sid. It reports back through showStockList or
 * showStockListFail and through pushSuccess or pushFail.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry.add;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ShortEntity;

import java.util.List;

public interface AddShortStockContract {

    interface View extends BaseContract.View {
        void showStockList(List<ShortEntity> entity);

        void showStockListFail(String msg);

        void pushSuccess(String msg);

        void pushFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadStockData(String startTime, String endTime);

        /**
         * idList is built by the view as FTIDs joined with commas and no trailing separator.
         */
        void submitData(String sid, String idList);

    }
}
