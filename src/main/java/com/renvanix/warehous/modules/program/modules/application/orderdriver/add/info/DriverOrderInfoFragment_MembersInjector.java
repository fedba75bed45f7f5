/*
 * Supplies the fragment's presenter: the injector keeps a provider of DriverOrderStockPresenter,
 * and on injection it takes one instance and hands it to BaseFragment's injector to set the
 * presenter field.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.add.info;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.add.stock.DriverOrderStockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverOrderInfoFragment_MembersInjector implements MembersInjector<DriverOrderInfoFragment> {
  private final Provider<DriverOrderStockPresenter> presenterProvider;

  public DriverOrderInfoFragment_MembersInjector(
      Provider<DriverOrderStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverOrderInfoFragment> create(
      Provider<DriverOrderStockPresenter> presenterProvider) {
    return new DriverOrderInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverOrderInfoFragment instance) {
    // get() is called on every injection, so the provider's scope decides whether fragments share
    // a presenter.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
