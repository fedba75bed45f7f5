/*
 * Fills a ShortStockFragment's presenter from the provider it was built with, passing the value to
 * the base fragment's injector. Each injectMembers call asks the provider again, so with
 * ShortStockPresenter_Factory every injected fragment gets a new presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.stock;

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
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
