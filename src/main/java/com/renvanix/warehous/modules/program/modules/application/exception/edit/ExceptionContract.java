/*
 * Pairs the edit screen's view, which adds nothing to the base contract, with a presenter that
 * submits one error's handling details.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.edit;

import com.renvanix.warehous.modules.base.BaseContract;

public interface ExceptionContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter<ExceptionContract.View> {

        void submitParams(String errorId, String status, String man, String result);
    }
}
