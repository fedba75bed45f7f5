/*
 * Gives a StockDetailsFragment its presenter: injectMembers takes a presenter from the provider
 * and hands it to the base-fragment injector.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry.stockdetails;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockDetailsFragment_MembersInjector implements MembersInjector<StockDetailsFragment> {
  private final Provider<StockDetailsPresenter> presenterProvider;

  public StockDetailsFragment_MembersInjector(Provider<StockDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StockDetailsFragment> create(
      Provider<StockDetailsPresenter> presenterProvider) {
    return new StockDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StockDetailsFragment instance) {
    // Runs on each injection and sets the fragment's presenter from the provider.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
