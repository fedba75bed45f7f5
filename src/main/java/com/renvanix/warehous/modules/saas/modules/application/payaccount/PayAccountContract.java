/*
 * Connects the pay-account screen with its presenter: the presenter takes every filter value in
 * one loadData call, and the view receives the parsed rows through showData.
 */
package com.renvanix.warehous.modules.saas.modules.application.payaccount;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.PayAccountEntity;

import java.util.List;

public interface PayAccountContract {
    interface View extends BaseContract.View{
        void showData(List<PayAccountEntity> data);
    }
    interface Presenter extends BaseContract.Presenter<View> {
        void loadData(String startDate,String endDate,Object status,String[] sites,int type,int pageNum,int limit);
    }
}
