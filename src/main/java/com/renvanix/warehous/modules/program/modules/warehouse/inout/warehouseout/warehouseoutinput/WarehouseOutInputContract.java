/*
 * Declares the view and presenter pair for the warehouse-out entry screen. The presenter runs
 * goods search, outbound stock lookup and stock-out submission, and hands the results back through
 * the view's loadGoodsData, loadSuccess or loadFail callbacks.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutinput;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BCodesEntity;
import com.renvanix.warehous.modules.program.entity.GoodsEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseOutGoodsEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述:录入出库
 */
public interface WarehouseOutInputContract {


    interface View extends BaseContract.View {
        void loadGoodsData(List<GoodsEntity> list);

        /**
         * goodsBarCode is the barcode that was passed to loadOutGoods, so the view knows which
         * scan the stock and barcode lists belong to.
         */
        void loadSuccess(List<WarehouseOutGoodsEntity> goodsStock, List<BCodesEntity> bCodes, String goodsBarCode);

        void loadFail(String error);
    }

    interface Presenter extends BaseContract.Presenter<WarehouseOutInputContract.View> {
        void searchGoods(String searchText, int pageIndex);

        void loadOutGoods(String storeId, String partnerId, String GoodsBarCode, String mGoodsIds);

        void submitStockOut(JSONObject requestJson, JSONArray bCodes);
    }
}
