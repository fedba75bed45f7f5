/*
 * Puts the presenter into an OrderActivity. injectMembers takes an OrderPresenter from the
 * provider and passes it to BaseActivity_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.order;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
    private final Provider<OrderPresenter> presenterProvider;

    public OrderActivity_MembersInjector(Provider<OrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderActivity> create(Provider<OrderPresenter> presenterProvider) {
        return new OrderActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderActivity instance) {
        // get() is called on every injection, so whether activities share a presenter depends on
        // how the provider is scoped.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
