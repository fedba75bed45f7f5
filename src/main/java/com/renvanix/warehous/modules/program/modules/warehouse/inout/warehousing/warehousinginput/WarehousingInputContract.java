/*
 * Sets the contract for adding goods to a stock-in order: the presenter searches goods or submits
 * order data, and the view receives search results through loadSuccess or loadFaild.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousinginput;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.GoodsEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 类名：WarehousingInputContract<br>
 * 说明：入库添加货品契约类
 * </p>
 */

public interface WarehousingInputContract {
     interface View extends BaseContract.View {
        void loadSuccess(List<GoodsEntity> listEntity);

        void loadFaild(String errorMsg);
    }

     interface Presenter extends BaseContract.Presenter<WarehousingInputContract.View> {
        /**
         * isSearchName picks a name search over a barcode search.
         */
        void searchGoods(String PartnerID, String searchText, boolean isSearchName);

        void submitWarehousingData(Map<String, Object> paramsMap);
    }
}
