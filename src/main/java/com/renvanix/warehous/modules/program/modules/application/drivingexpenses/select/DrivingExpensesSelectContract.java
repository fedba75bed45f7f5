/*
 * Pairs the select screen's view and presenter. The presenter exposes one loader per mode. The
 * view gets exactly one success or fail callback per load: the `Ft` pair carries bill rows, the
 * `Car` pair carries car rows, and a fail carries a message string.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses.select;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesBillEntity;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesCarEntity;

import java.util.List;

public interface DrivingExpensesSelectContract {
    interface View extends BaseContract.View {

        void loadFtSuccess(List<DrivingExpensesBillEntity> entities);

        void loadCarSuccess(List<DrivingExpensesCarEntity> entities);

        void loadFtFail(String error);

        void loadCarFail(String error);

    }


    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * The activity passes its comma-separated `site` string as `spCoding`. An empty string
         * there means all sites.
         */
        void loadFTList(String startTime, String endTime, String spCoding);

        /**
         * `source` receives the activity's `sourceType` unchanged.
         */
        void loadCarList(String startTime, String endTime, String spCoding ,String source);
    }
}
