/*
 * Presenter for the person screen with no logic of its own; the injectable empty constructor lets
 * the container build it.
 */
package com.renvanix.warehous.modules.saas.modules.person;

import com.renvanix.warehous.modules.base.BasePresenter;

import javax.inject.Inject;

public class PersonPresenter extends BasePresenter<PersonContract.View> implements PersonContract.Presenter {

    @Inject
    public PersonPresenter() {

    }
}
