/*
 * Pairs the message screen's view with its presenter, adding no methods beyond the base view and
 * presenter contracts.
 */
package com.renvanix.warehous.modules.program.modules.message;

import com.renvanix.warehous.modules.base.BaseContract;

/**
 * Package : com.renvanix.warehous.modules.program.modules.message
 */

public interface MessageContract {
    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter<View> {


    }
}
