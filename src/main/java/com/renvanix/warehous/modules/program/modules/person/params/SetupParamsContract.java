/*
 * Contract between the parameters screen and its presenter: the presenter counts remaining bill
 * numbers and the view displays the two counts.
 */
package com.renvanix.warehous.modules.program.modules.person.params;

import android.content.Context;

import com.renvanix.warehous.modules.base.BaseContract;

public interface SetupParamsContract {

    interface View extends BaseContract.View {
        Context getContext();

        /**
         * Receives the count of numbers up to and including the stored cursor, then the count of
         * numbers after it.
         */
        void showBilingSurplus(long managedSurplus, long notManagedSurplus);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void caculationBilingSurplus();
    }
}
