/*
 * Defines the customer-verify screen's view, which displays CustomerVerifyEntity rows, and its
 * presenter, which loads those rows from five filters: type, begin date, end date, site and
 * payment.
 */
package com.renvanix.warehous.modules.program.modules.application.customerverify;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.CustomerVerifyEntity;

import java.util.List;

public interface CustomerVerifyContract {

    interface View extends BaseContract.View{
        void showData(List<CustomerVerifyEntity> dataList);
    }

    interface Presenter extends BaseContract.Presenter<CustomerVerifyContract.View>{
        void loadData(String type,String beginDate,String endDate,String site,String payment);
    }
}
