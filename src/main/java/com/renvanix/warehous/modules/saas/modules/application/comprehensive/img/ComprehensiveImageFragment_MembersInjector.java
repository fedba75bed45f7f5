/*
 * Supplies ComprehensiveImageFragment with its presenter for Dagger. Each injectMembers call takes
 * one presenter from the provider and stores it through the base fragment's injector. Whether that
 * presenter is a new instance depends on the provider's scope.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.img;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;
import com.renvanix.warehous.modules.saas.modules.application.comprehensive.ComprehensivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComprehensiveImageFragment_MembersInjector implements MembersInjector<ComprehensiveImageFragment> {
    private final Provider<ComprehensivePresenter> presenterProvider;

    public ComprehensiveImageFragment_MembersInjector(Provider<ComprehensivePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ComprehensiveImageFragment> create(Provider<ComprehensivePresenter> presenterProvider) {
        return new ComprehensiveImageFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ComprehensiveImageFragment instance) {
        // The presenter is stored through BaseFragment_MembersInjector, so it lands in the field
        // the base class declares.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
