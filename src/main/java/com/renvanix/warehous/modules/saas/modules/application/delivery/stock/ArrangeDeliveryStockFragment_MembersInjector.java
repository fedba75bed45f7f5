/*
 * Supplies the fragment's presenter: injectMembers takes a value from the provider and hands it to
 * the base fragment's injector, which stores it on the fragment.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.stock;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrangeDeliveryStockFragment_MembersInjector implements MembersInjector<ArrangeDeliveryStockFragment> {
  private final Provider<ArrangeDeliveryStockPresenter> presenterProvider;

  public ArrangeDeliveryStockFragment_MembersInjector(Provider<ArrangeDeliveryStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArrangeDeliveryStockFragment> create(Provider<ArrangeDeliveryStockPresenter> presenterProvider) {
    return new ArrangeDeliveryStockFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArrangeDeliveryStockFragment instance) {
    // The provider is asked again on each call, so whether the same presenter comes back depends
    // on that provider.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
