/*
 * Pairs the vehicle summary screen with its presenter. The view receives parsed rows through
 * showData, and loadData takes only the start and end dates of the range.
 */
package com.renvanix.warehous.modules.program.modules.application.carverify;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.CarVerifyEntity;

import java.util.List;

public interface CarVerifyContract {
    interface View extends BaseContract.View {
        void showData(List<CarVerifyEntity> listData);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadData(String startDate, String endDate);
    }
}
