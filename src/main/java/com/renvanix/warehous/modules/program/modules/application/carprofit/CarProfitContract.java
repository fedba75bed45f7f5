/*
 * Links the report screen and its presenter: the presenter's loadData takes a date range and
 * start/destination site filters, and delivers rows through the view's showData.
 */
package com.renvanix.warehous.modules.program.modules.application.carprofit;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.CarProfitEntity;

import java.util.List;

/**
 * Description :  车辆利润报表
 */
public interface CarProfitContract {

    interface View extends BaseContract.View {
        void showData(List<CarProfitEntity> list);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadData(String bdate, String edate, String bst, String est);
    }
}
