/*
 * Pairs the add screen's view and presenter: the view adds nothing to the base view, and the
 * presenter takes the form as a key-to-value map to send.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.add;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.Map;

public interface ExceptionAddContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter<ExceptionAddContract.View> {

        void submitData(Map<String, String> map);
    }
}
