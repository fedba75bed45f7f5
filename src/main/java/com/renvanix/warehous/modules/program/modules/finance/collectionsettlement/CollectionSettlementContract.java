/*
 * Declares the two sides of collection settlement. The view receives account templates through
 * showStockData, and the presenter fetches templates and submits a voucher header map together
 * with its JSON detail array.
 */
package com.renvanix.warehous.modules.program.modules.finance.collectionsettlement;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.AccountTempleEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public interface CollectionSettlementContract {

    interface View extends BaseContract.View{
        void showStockData(List<AccountTempleEntity> dataList);
    }

    interface Presenter extends BaseContract.Presenter<View>{
        void getAccountTemple();
        void insertVoucher(Map<String, Object> map, JSONArray jsonArray);
    }
}
