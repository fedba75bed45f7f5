/*
 * Defines the view and presenter roles for the arrival bill query. The presenter loads a page of
 * bills from the filter values the activity keeps, or deletes a bill. The view receives refreshed
 * or appended rows with a JsonObject, a delete success value or a load failure.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery;

import com.google.gson.JsonObject;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillEntity;

import java.util.List;

public interface BillQueryArrivalContract {

    interface View extends BaseContract.View {
        void refreshData(List<BillEntity> entities,JsonObject jo);

        void loadData(List<BillEntity> newEntities,JsonObject jo);

        void deleteSuccess(String stickyValue);

        void loadBillFail(String stickyValue);

    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadBillData(String start, String end, String bst, String est, String userName, int mPageIndex, int mPageSize, String keyWord, String fields,int resultCode);

        void deleteData(String id, String bst);
    }
}
