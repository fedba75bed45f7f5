/*
 * Presenter with no logic of its own; the @Inject constructor lets the injector build it for
 * MainActivity's setUpModel.
 */
package com.renvanix.warehous.modules.saas.modules;

import com.renvanix.warehous.modules.base.BasePresenter;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    @Inject
    public MainPresenter() {
    }
}
