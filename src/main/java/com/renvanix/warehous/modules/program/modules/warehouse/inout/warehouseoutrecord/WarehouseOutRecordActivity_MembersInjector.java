/*
 * Dagger member injection for the record activity: injectMembers takes a presenter from the
 * provider it was built with and passes it to the base activity's presenter injection.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutrecord;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehouseOutRecordActivity_MembersInjector
    implements MembersInjector<WarehouseOutRecordActivity> {
  private final Provider<WarehouseOutRecordPresenter> presenterProvider;

  public WarehouseOutRecordActivity_MembersInjector(
      Provider<WarehouseOutRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarehouseOutRecordActivity> create(
      Provider<WarehouseOutRecordPresenter> presenterProvider) {
    return new WarehouseOutRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WarehouseOutRecordActivity instance) {
    // get() is called on each injection; whether it yields a new or a shared presenter depends on
    // how the provider is bound.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
