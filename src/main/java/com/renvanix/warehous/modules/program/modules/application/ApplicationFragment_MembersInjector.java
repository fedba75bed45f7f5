/*
 * Fills in ApplicationFragment's presenter: injectMembers asks the provider for a value and hands
 * it to BaseFragment_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationFragment_MembersInjector implements MembersInjector<ApplicationFragment> {
    private final Provider<ApplicationPresenter> presenterProvider;

    public ApplicationFragment_MembersInjector(Provider<ApplicationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<ApplicationFragment> create(Provider<ApplicationPresenter> presenterProvider) {
        return new ApplicationFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ApplicationFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
