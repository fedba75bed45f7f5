/*
 * Supplies the activity's presenter for Dagger: injectMembers takes one presenter from the
 * provider and passes it to the base activity's presenter injection, which sets the field the
 * activity attaches itself to.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutorder;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehouseOutOrderActivity_MembersInjector implements MembersInjector<WarehouseOutOrderActivity> {
  private final Provider<WarehouseOutOrderPresenter> presenterProvider;

  public WarehouseOutOrderActivity_MembersInjector(Provider<WarehouseOutOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarehouseOutOrderActivity> create(Provider<WarehouseOutOrderPresenter> presenterProvider) {
    return new WarehouseOutOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WarehouseOutOrderActivity instance) {
    // Whether this is a new or shared presenter depends on the provider; the factory in this
    // package builds a new one on each get().
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
