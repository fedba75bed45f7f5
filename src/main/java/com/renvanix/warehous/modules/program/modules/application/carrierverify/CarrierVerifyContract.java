/*
 * Defines the screen's contract: the presenter loads totals for a date range, type and site
 * string, and the view receives the resulting rows through showData.
 */
package com.renvanix.warehous.modules.program.modules.application.carrierverify;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.CarrierVerfyEntity;

import java.util.List;

public class CarrierVerifyContract {
    interface View extends BaseContract.View {
        void showData(List<CarrierVerfyEntity> listResult);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadData(String startDate, String endDate, String dateType, String site);

    }
}
