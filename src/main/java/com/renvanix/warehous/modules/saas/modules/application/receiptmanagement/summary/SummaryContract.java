/*
 * Pairs SummaryActivity's callbacks with its presenter: loadData takes the filters, the page and
 * refreshType, and the reply comes back through refreshSuccess, loadSuccess or loadFail.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.summary;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.ReceiptRecordEntity;

import java.util.List;

public interface SummaryContract {
  interface View extends BaseContract.View {
    void loadSuccess(List<ReceiptRecordEntity> list);
    void refreshSuccess(List<ReceiptRecordEntity> list);
    void loadFail(String message);

  }

  interface Presenter extends BaseContract.Presenter<View> {
    void loadData(String startDate, String endDate,  int pageIndex, String[] networks,int refreshType);
  }
}
