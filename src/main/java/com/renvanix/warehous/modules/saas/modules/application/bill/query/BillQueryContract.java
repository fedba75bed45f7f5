/*
 * Pairs the bill query screen with its presenter. The presenter takes either the full filter state
 * with a load type or a set of ids to delete, and answers through refreshSuccess, loadSuccess or
 * requestFaild on the view.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.query;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;

public interface BillQueryContract {
    interface View extends BaseContract.View {
        void refreshSuccess(List<BillEntity> billEntityList);

        void loadSuccess(List<BillEntity> billEntityList);

        void requestFaild(String msg);
    }


    interface Presenter extends BaseContract.Presenter<View> {
        void loadBillData(String startDate, String endDate, int pageIndex, String key, String[] networks, String[] destNetWorks,int typeIndex, int loadType);

        void deleteData(String[] ids);

    }
}
