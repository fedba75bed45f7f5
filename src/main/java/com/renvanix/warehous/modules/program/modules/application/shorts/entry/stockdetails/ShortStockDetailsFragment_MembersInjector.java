/*
 * Injects ShortStockDetailsFragment by taking a presenter from the provider and handing it to the
 * base fragment's presenter injection. Each injectMembers call asks the provider again, so whether
 * presenters are shared depends on how the provider is scoped.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry.stockdetails;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortStockDetailsFragment_MembersInjector implements MembersInjector<ShortStockDetailsFragment> {
  private final Provider<ShortStockDetailsPresenter> presenterProvider;

  public ShortStockDetailsFragment_MembersInjector(
      Provider<ShortStockDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShortStockDetailsFragment> create(
      Provider<ShortStockDetailsPresenter> presenterProvider) {
    return new ShortStockDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShortStockDetailsFragment instance) {
    // The presenter field belongs to BaseFragment, so injection goes through its injector.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
