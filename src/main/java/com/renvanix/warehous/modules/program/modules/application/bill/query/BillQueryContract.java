/*
 * Defines what the bill query screen and its presenter call on each other. The presenter loads
 * pages of bills and deletes a bill by id and version. It reports back through the view's refresh,
 * append, failure and delete-success callbacks.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.query;

import com.google.gson.JsonObject;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillEntity;

import java.util.List;

public interface BillQueryContract {
    interface View extends BaseContract.View {
        void loadBillFail(String result);
        void loadData(List<BillEntity> billEntities,JsonObject suminfo);
        void refreshData(List<BillEntity> billEntities,JsonObject suminfo);
        void deleteSuccess(String result);
    }
    interface Presenter extends BaseContract.Presenter<View> {
        void loadBillData(String begindate, String enddate, String bst, String est, String user, int pageindex, int pagesize, String keyword, String queryfieds, int currentIndex);
        void deleteData(String id,String ver);
    }
}
