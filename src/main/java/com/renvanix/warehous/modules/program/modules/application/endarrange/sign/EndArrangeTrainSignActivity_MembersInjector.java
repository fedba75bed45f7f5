/*
 * Supplies EndArrangeTrainSignActivity's presenter through Dagger. create wraps a Provider of
 * EndArrangeTrainSignPresenter, and each injectMembers call takes one presenter from it and passes
 * it to the base activity's injector. That sets the field that setUpModel attaches to this view.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.sign;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndArrangeTrainSignActivity_MembersInjector implements MembersInjector<EndArrangeTrainSignActivity> {
    private final Provider<EndArrangeTrainSignPresenter> presenterProvider;

    public EndArrangeTrainSignActivity_MembersInjector(Provider<EndArrangeTrainSignPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EndArrangeTrainSignActivity> create(Provider<EndArrangeTrainSignPresenter> presenterProvider) {

        return new EndArrangeTrainSignActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EndArrangeTrainSignActivity instance) {

        // Whether get returns a new or shared presenter depends on the provider's scope.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
