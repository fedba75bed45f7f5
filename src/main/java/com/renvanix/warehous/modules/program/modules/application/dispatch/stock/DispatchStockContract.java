/*
 * Declares the methods a stock screen's view and presenter exchange. Presenter methods take
 * request inputs such as a parameter map, a sub-list of strings, receipt details, a vehicle ID or
 * an amount. View methods receive BillEntity lists, success notices or failure messages. Both
 * interfaces extend their BaseContract counterparts, and Presenter is typed to this View.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillEntity;

import java.util.List;
import java.util.Map;

public interface DispatchStockContract {
    interface View extends BaseContract.View {

        void loadStockList(List<BillEntity> list);

        void refreshStockList(List<BillEntity> list);

        void requestSuccess();

        void submitSuccess(String message);

        void showStockListFail(String message);

        void requestFaild(String message);

        void comfirmSuccess();

        void insureSuccess();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadStockData(Map<String, String> map,int requestCount);

        void pushDispatchinfo(Map<String, String> map,List<String> subList);

        void submitData(String receiptType,String receiptNo);

        void comfirmStartCar(String vID);

        void pushInsure(String vID,String amount);
    }
}
