/*
 * Defines the customer-verify detail screen's view, which displays CustomerVerifyEntryEntity rows,
 * and its presenter, which loads them from six filters: the five report filters plus a customer
 * name.
 */
package com.renvanix.warehous.modules.program.modules.application.customerverify.entry;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.CustomerVerifyEntryEntity;

import java.util.List;

public interface CustomerVerifyEntryContract {
    interface View extends BaseContract.View{
        void showData(List<CustomerVerifyEntryEntity> dataList);
    }

    interface Presenter extends BaseContract.Presenter<View>{
        void loadData(String custType, String beginDate, String endDate, String site, String payment,String custName);
    }
}
