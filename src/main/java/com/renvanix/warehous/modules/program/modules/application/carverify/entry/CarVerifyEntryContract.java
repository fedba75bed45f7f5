/*
 * Pairs the view and presenter interfaces for the entry list screen. The presenter loads rows by
 * begin date, end date and driver, and the view receives them through showData.
 */
package com.renvanix.warehous.modules.program.modules.application.carverify.entry;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.CarVerifyEntryEntity;

import java.util.List;

public class CarVerifyEntryContract {

    interface View extends BaseContract.View {
        void showData(List<CarVerifyEntryEntity> lst);
    }

    interface Presenter extends BaseContract.Presenter<View>{
        void loadData(String beginDate, String endDate, String driver);
    }
}
