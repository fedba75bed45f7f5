/*
 * Defines the stock payment settlement screen's contract: the presenter loads stock data from a
 * parameter map and answers the view with loadSuccess and a list of entities, or loadFail and a
 * message.
 */
package com.renvanix.warehous.modules.program.modules.finance.paymentsettlement.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.PaymentEntity;

import java.util.List;
import java.util.Map;

public interface PaymentSettlementStockContract {

  interface View extends BaseContract.View {
    /**
     * 加载成功
     */
    void loadSuccess(List<PaymentEntity> paymentEntityList);

    /**
     * 加载失败
     */
    void loadFail(String msg);
  }

  interface Presenter extends BaseContract.Presenter<View> {

    /**
     * 加载存货数据
     */
    void loadStockData(Map<String, Object> parameters);
  }
}
