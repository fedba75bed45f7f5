/*
 * Contract between the dispatch stock screen and its presenter. The View receives loaded and
 * refreshed bill lists, a failure message for the stock list, and results for requests, submits
 * and insurance uploads. The Presenter loads stock by query map and page, pushes dispatch info
 * with waybill ids, submits data and uploads insurance.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillEntity;

import java.util.List;
import java.util.Map;

public interface DispatchStockMContract {

    interface View extends BaseContract.View {

        void loadStockList(List<BillEntity> billEntityList);

        void showStockListFail(String loadMsg);

        /**
         * Takes a full bill list like loadStockList, as a separate callback for refreshing.
         */
        void refreshStockList(List<BillEntity> billEntityList);

        void requestSuccess();

        void requestFaild(String msg);

        void submitSuccess(String msg);
        void insureSuccess();
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void loadStockData(Map<String, String> params, int page);

        /**
         * Takes the query map together with the list of waybill ids; requestSuccess and
         * requestFaild are the view callbacks named for reporting request outcomes.
         */
        void pushDispatchinfo(Map<String, String> params, List<String> wayBillIds);

        void submitData(String vstart, String dispatchNo);
        /**
         * 上传保险
         *
         * @param VID    id号
         * @param Amount 保价
         */
        void pushInsure(String VID,String Amount);
    }
}
