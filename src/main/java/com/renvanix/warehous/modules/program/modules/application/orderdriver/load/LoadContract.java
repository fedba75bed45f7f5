/*
 * Defines the load screen's view and presenter roles: the presenter fetches a stock list for a
 * site and date range and submits an entry by two ids, and the view receives either the list or a
 * failure message, or a submit result.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.load;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillEntity;

import java.util.List;

public interface LoadContract {

    interface View extends BaseContract.View {

        void showStockList(List<BillEntity> list);

        void showStockListFail(String msg);

        void requestFaild(String msg);

        void requestSuccess();
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void loadStockData(String mSite, String startDate, String endDate);

        void submitData(String fchid, String vid);
    }
}
