/*
 * Dagger member injector for the fragment: it keeps a presenter provider and, on each
 * injectMembers call, gets a presenter from it and hands it to the base fragment injector, which
 * fills the fragment's presenter field that the fragment later checks before setting up its views.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.add.stock;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverOrderStockFragment_MembersInjector implements MembersInjector<DriverOrderStockFragment> {
  private final Provider<DriverOrderStockPresenter> presenterProvider;

  public DriverOrderStockFragment_MembersInjector(Provider<DriverOrderStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverOrderStockFragment> create(Provider<DriverOrderStockPresenter> presenterProvider) {
    return new DriverOrderStockFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverOrderStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
