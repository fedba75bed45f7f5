/*
 * Declares the driver dispatch screen's two sides: the presenter queries rows for a date range and
 * driver and confirms a departure; the view receives rows or a failure message.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;

import java.util.List;

/**
 * 司机派发订单契约
 */

public interface DriverOrderContract {

    interface View extends BaseContract.View {

        void loadSuccess(List<ArrivateEntity> entityList);

        void loadFaild(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void getVStartListByDriver(String Date1, String Date2, String Driver);

        void comfirmStartCar(String VID, String UserName);
    }
}
