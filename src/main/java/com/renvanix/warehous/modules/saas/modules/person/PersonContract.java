/*
 * Pairs the person screen's view and presenter roles; neither adds anything to BaseContract.
 */
package com.renvanix.warehous.modules.saas.modules.person;

import com.renvanix.warehous.modules.base.BaseContract;

public interface PersonContract {
    public interface View extends BaseContract.View {

    }

    public interface Presenter extends BaseContract.Presenter<View> {

    }
}
