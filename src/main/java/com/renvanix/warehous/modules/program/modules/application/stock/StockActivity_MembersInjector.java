/*
 * Dagger member injector for StockActivity: each injectMembers call takes one StockPresenter from
 * the provider and stores it through BaseActivity_MembersInjector.injectPresenter, which
 * setUpModel needs before attaching the view.
 */
package com.renvanix.warehous.modules.program.modules.application.stock;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockActivity_MembersInjector implements MembersInjector<StockActivity> {
  private final Provider<StockPresenter> presenterProvider;

  public StockActivity_MembersInjector(Provider<StockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StockActivity> create(
      Provider<StockPresenter> presenterProvider) {
    return new StockActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StockActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
