/*
 * Sets the contract between the delivery sign screen and its presenter. The presenter loads a
 * stock list for two dates and a type, and submits selected entries with header data. The view
 * gets the loaded list or an error message.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.deliverydetails;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ShortEntity;

import java.util.List;
import java.util.Map;

public interface EndArrangeSignContract {
    interface View extends BaseContract.View {
        void requestListSuccess(List<ShortEntity> list);

        void requestListFail(String errMsg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadStockData(String date1, String date2, String time);

        //提交数据
        void pushSHData(Map<String, String> data,List<ShortEntity> entities);
    }
}
