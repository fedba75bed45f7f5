/*
 * Supplies CheckPicActivity's presenter through Dagger. create wraps a presenter Provider, and
 * each injectMembers call takes one presenter from it and hands it to the base activity's
 * injector. That sets the field that setUpModel then attaches.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.sign;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckPicActivity_MembersInjector implements MembersInjector<CheckPicActivity> {
    private final Provider<EndArrangeTrainSignPresenter> presenterProvider;

    public CheckPicActivity_MembersInjector(Provider<EndArrangeTrainSignPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CheckPicActivity> create(Provider<EndArrangeTrainSignPresenter> presenterProvider) {

        return new CheckPicActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CheckPicActivity instance) {

        // Whether get returns a new or shared presenter depends on the provider's scope.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
