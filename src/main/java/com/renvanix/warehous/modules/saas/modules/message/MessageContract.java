/*
 * Pairs the message screen's view and presenter roles; both are empty and take everything from
 * BaseContract.
 */
package com.renvanix.warehous.modules.saas.modules.message;

import com.renvanix.warehous.modules.base.BaseContract;

public interface MessageContract {
    public interface View extends BaseContract.View {

    }

    public interface Presenter extends BaseContract.Presenter<MessageContract.View> {

    }
}
