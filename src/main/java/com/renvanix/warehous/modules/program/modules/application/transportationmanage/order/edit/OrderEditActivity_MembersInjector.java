/*
 * Supplies an OrderEditActivity with its presenter. create wraps a Provider of OrderEditPresenter,
 * and each injectMembers call takes an instance from that provider and passes it to
 * BaseUpLoadActivity_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.edit;

import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderEditActivity_MembersInjector implements MembersInjector<OrderEditActivity> {
  private final Provider<OrderEditPresenter> presenterProvider;

  public OrderEditActivity_MembersInjector(Provider<OrderEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderEditActivity> create(
      Provider<OrderEditPresenter> presenterProvider) {
    return new OrderEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderEditActivity instance) {
    // get() is called on every injection, so whether repeated injections share one presenter
    // depends on the provider.
    BaseUpLoadActivity_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
  }
}
