/*
 * Pairs a view and a presenter for the collecting screens: the presenter fetches a page of orders
 * or runs a search, and reports back through loadSuccess, loadSearchSuccess or loadFail.
 */
package com.renvanix.warehous.modules.program.modules.application.collecting;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ColletingEntity;

public interface CollectingContract {

    interface View extends BaseContract.View {

        void loadSuccess(ColletingEntity entity);
        void loadFail(String errMsg);
        void loadSearchSuccess(ColletingEntity entity);
    }

    interface Presenter extends BaseContract.Presenter<CollectingContract.View> {

        void loadListData(String startDate,String endDate,String pageIndex,String keyword,String Type,String pickupType);
        void searchData(String searchText,String pickupType);
    }

}
