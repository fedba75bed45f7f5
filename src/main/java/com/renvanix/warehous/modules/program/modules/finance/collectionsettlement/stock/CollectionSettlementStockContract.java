/*
 * Defines how the stock collection-settlement screen and its presenter talk: the presenter loads
 * data from a parameter map and answers the view with either a list of collection entities or an
 * error message.
 */
package com.renvanix.warehous.modules.program.modules.finance.collectionsettlement.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.CollectionEntity;

import java.util.List;
import java.util.Map;

public interface CollectionSettlementStockContract {
  interface View extends BaseContract.View {
    void loadSuccess(List<CollectionEntity> entities);

    void loadFail(String msg);
  }

  interface Presenter extends BaseContract.Presenter<View> {
    void loadStockData(Map<String, Object> data);
  }
}
