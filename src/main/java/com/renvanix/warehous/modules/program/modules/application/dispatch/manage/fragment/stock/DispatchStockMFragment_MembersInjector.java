/*
 * Dagger MembersInjector for DispatchStockMFragment: each injectMembers call takes a
 * DispatchStockMPresenter from the provider and passes the instance and presenter to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.stock;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchStockMFragment_MembersInjector implements MembersInjector<DispatchStockMFragment> {
    private final Provider<DispatchStockMPresenter> presenterProvider;

    public DispatchStockMFragment_MembersInjector(Provider<DispatchStockMPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DispatchStockMFragment> create(Provider<DispatchStockMPresenter> presenterProvider) {
        return new DispatchStockMFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DispatchStockMFragment instance) {
        // The provider is queried on every injection, so whether the presenter is shared or new is
        // up to its binding scope.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
