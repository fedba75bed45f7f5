/*
 * Pairs the screen with its presenter: the view exposes showData for result rows, and the
 * presenter exposes loadData, which takes the full filter set plus page and row count on every
 * call.
 */
package com.renvanix.warehous.modules.saas.modules.application.customerverify;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.CustomerVerifyEntity;

import java.util.List;

public interface CustomerVerifyContract {

    interface View extends BaseContract.View{
        /**
         * Receives the rows for the current filters; the activity keeps this list so row clicks
         * can map to entries.
         */
        void showData(List<CustomerVerifyEntity> listData);
    }

    interface Presenter extends BaseContract.Presenter<View>{
        /**
         * sites carries group names and paymentBalance the dictionary value of the chosen balance
         * type; page and rows come from pageNum and limit.
         */
        void loadData(String startDate, String endDate, String type, String[] sites
                , String paymentBalance,int page,int rows);
    }
}
