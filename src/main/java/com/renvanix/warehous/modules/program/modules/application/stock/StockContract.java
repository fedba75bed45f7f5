/*
 * Defines the contract between the stock screen and its presenter: the presenter loads stock rows
 * for a date range, a site string and a type, and deletes a bill by number with the app version;
 * the view receives the rows or a success message.
 */
package com.renvanix.warehous.modules.program.modules.application.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.StockEntity;

import java.util.List;

/**
 * Description： 头部库存接口
 */
public interface StockContract {
    interface View extends BaseContract.View {

        /*** 返回头部库存数据*/
        void showStockData(List<StockEntity> list);
        /***  删除指定订单 */
        void deleteSuccess(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /*** 加载头部库存数据*/
        void loadStockData(String startDate, String endDate, String site,String type);

        /*** 删除指定订单 */
        void deleteData(String number, String version);
    }
}
