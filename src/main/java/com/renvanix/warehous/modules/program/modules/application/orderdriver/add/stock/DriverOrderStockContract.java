/*
 * Declares the two sides of the stock-loading screen. The presenter loads bills for a site and a
 * date range, submits a type with ftids, pushes dispatch data with the selected bill ids, and
 * fetches line data. The view receives the bill list, load failures, request results and pass-line
 * entities.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.add.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.PassLineEntity;

import java.util.List;
import java.util.Map;

public interface DriverOrderStockContract {

    interface View extends BaseContract.View {

        void showStockList(List<BillEntity> data);
        void showStockListFail(String msg);
        void requestSuccess();
        void requestFaild(String msg);

        void loadPressLineSuccess(List<PassLineEntity> listData);

    }

    interface Presenter extends BaseContract.Presenter<View> {

        void loadStockData(String site, String date1, String date2);
        void submitData(String type, String ftids);

        void pushDispatchinfo(Map<String,String> data,List<String> ids);
        void getLinelData();

    }

}
