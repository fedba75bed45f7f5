/*
 * Injects a ShortStockFragment's presenter field through the base fragment's injector, taking one
 * presenter from the provider on each injectMembers call.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.stock;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortStockFragment_MembersInjector implements MembersInjector<ShortStockFragment> {
  private final Provider<ShortStockPresenter> presenterProvider;

  public ShortStockFragment_MembersInjector(Provider<ShortStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShortStockFragment> create(
      Provider<ShortStockPresenter> presenterProvider) {
    return new ShortStockFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShortStockFragment instance) {
    // Each call asks the provider again, so whether fragments share a presenter depends on how
    // that provider is bound.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
