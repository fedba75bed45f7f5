/*
 * Sets the presenter of a WarehouseStockActivity. create wraps a presenter provider, and each
 * injectMembers call takes one presenter from that provider and stores it through the base
 * activity's injector.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.report.stock;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehouseStockActivity_MembersInjector implements MembersInjector<WarehouseStockActivity> {
  private final Provider<WarehouseStockPresenter> presenterProvider;

  public WarehouseStockActivity_MembersInjector(Provider<WarehouseStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarehouseStockActivity> create(Provider<WarehouseStockPresenter> presenterProvider) {
    return new WarehouseStockActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WarehouseStockActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
