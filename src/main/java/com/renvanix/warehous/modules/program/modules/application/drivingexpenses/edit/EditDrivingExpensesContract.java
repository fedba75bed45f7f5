/*
 * Declares the edit screen's MVP pair. The presenter sends update or add requests built from a
 * field map, and the view has a separate success callback for each of the two outcomes.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses.edit;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.Map;

public interface EditDrivingExpensesContract {
    interface View extends BaseContract.View {

        void updateSuccess();

        void addSuccess();
    }

    interface Presenter extends BaseContract.Presenter<EditDrivingExpensesContract.View> {
        void updateData(Map<String, Object> updateData);

        void addData(Map<String, Object> map);

    }
}
