/*
 * Ties MainActivity's view to MainPresenter through the base MVP types; neither interface adds
 * members.
 */
package com.renvanix.warehous.modules.saas.modules;

import com.renvanix.warehous.modules.base.BaseContract;

public interface MainContract {
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter<View> {

    }
}
