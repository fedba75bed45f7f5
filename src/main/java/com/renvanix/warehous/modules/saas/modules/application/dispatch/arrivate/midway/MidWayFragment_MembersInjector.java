/*
 * Sets a MidWayFragment's presenter through the base fragment's injector, taking one value from
 * the provider on each injectMembers call.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.midway;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MidWayFragment_MembersInjector implements MembersInjector<MidWayFragment> {
    private final Provider<MidWayPresenter> presenterProvider;

    public MidWayFragment_MembersInjector(Provider<MidWayPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MidWayFragment> create(Provider<MidWayPresenter> presenterProvider) {
        return new MidWayFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MidWayFragment instance) {
        // The provider is asked once per call; when it is MidWayPresenter_Factory, each injection
        // gets a fresh presenter.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
