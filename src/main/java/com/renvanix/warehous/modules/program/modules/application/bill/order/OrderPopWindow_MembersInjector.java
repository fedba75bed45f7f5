/*
 * Dagger members injector for OrderPopWindow. It takes a presenter from the provider on each
 * injection and hands the field write to BaseDialogFragment's injector, so each dialog receives
 * whatever instance the provider returns.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.order;

import com.renvanix.warehous.modules.base.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPopWindow_MembersInjector implements MembersInjector<OrderPopWindow> {

  private final Provider<OrderPresenter> presenterProvider;

  public OrderPopWindow_MembersInjector(Provider<OrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderPopWindow> create(Provider<OrderPresenter> presenterProvider) {
    return new OrderPopWindow_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderPopWindow instance) {
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
