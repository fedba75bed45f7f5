/*
 * Pairs a presenter that loads pages of bills for a date range and a set of networks, and submits
 * receipts as JSON, with a view that takes first pages through refreshSuccess, later pages through
 * loadSuccess and errors through loadFail.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;

import org.json.JSONArray;

public interface ReturnReceiptContract {
    interface Presenter extends BaseContract.Presenter<ReturnReceiptContract.View> {
        /**
         * 请求网络数据
         */
        void loadData(String startDate, String endDate, String[] networks, int pageSize, int loadType);

        /**
         * 提交回执
         */
        void submitData(JSONArray jsonArray);
    }

    interface View extends BaseContract.View {
        /**
         * 查询成功
         * @param data 结果
         */
        void loadSuccess(List<BillEntity> data);


        /**
         * 刷新数据
         */
        void refreshSuccess(List<BillEntity> data);

        /**
         * 查询失败
         * @param msg
         */
        void loadFail(String msg);
    }
}
