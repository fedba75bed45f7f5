/*
 * Defines the goods screen's contract. The presenter fetches a page by keyword and page index, and
 * the view receives that page, or null.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.goods;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.WareHouseGoodsEntity;

import java.util.List;

public interface WareHouseGoodsContract {
    interface View extends BaseContract.View {
        void showGoodsData(List<WareHouseGoodsEntity> data);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void searchGoods(String keyword,int pageIndex);
    }
}
