/*
 * Dagger member injector for EndArrangeSignActivity. It keeps a presenter provider, and
 * injectMembers asks it for a presenter and hands that to the base activity's injectPresenter.
 * create is the static factory that builds the injector from that provider.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.deliverydetails;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndArrangeSignActivity_MembersInjector implements MembersInjector<EndArrangeSignActivity> {
    private final Provider<EndArrangeSignPresenter> presenterProvider;

    public EndArrangeSignActivity_MembersInjector(
            Provider<EndArrangeSignPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EndArrangeSignActivity> create(
            Provider<EndArrangeSignPresenter> presenterProvider) {
        return new EndArrangeSignActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EndArrangeSignActivity instance) {
        // Each injection asks the provider for a presenter and stores it through the base
        // activity's injector.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
