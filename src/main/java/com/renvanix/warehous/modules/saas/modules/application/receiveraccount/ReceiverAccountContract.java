/*
 * Declares the receiver-account screen's two roles: the presenter loads one page of records for a
 * date range and filters, and the view receives the parsed list.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiveraccount;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.ReceiverAccountEntity;

import java.util.List;

public interface ReceiverAccountContract {

  interface View extends com.renvanix.warehous.modules.base.BaseContract.View {
    void showData(List<ReceiverAccountEntity> list);

  }

  interface Presenter extends BaseContract.Presenter<View> {
    void loadData(String startDate, String endDate, Object status, String[] filterArray,int queryType, int page, int limit);
  }
}
