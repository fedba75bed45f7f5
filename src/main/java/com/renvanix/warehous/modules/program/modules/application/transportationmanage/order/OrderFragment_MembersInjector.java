/*
 * Supplies OrderFragment's presenter. injectMembers takes a presenter from the provider and passes
 * it to the base fragment's injection, which makes presenter non-null before onAttach calls
 * attachView.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderPresenter> presenterProvider;

  public OrderFragment_MembersInjector(Provider<OrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderFragment> create(Provider<OrderPresenter> presenterProvider) {
    return new OrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    // Each injection asks the provider again, so an unscoped provider gives a new presenter every
    // time.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
