/*
 * Supplies the activity's presenter: each injectMembers call takes a value from presenterProvider
 * and passes it to BaseActivity_MembersInjector.injectPresenter, which sets it on the instance.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.supplier;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WareHouseSupplierActivity_MembersInjector implements MembersInjector<WareHouseSupplierActivity> {
  private final Provider<WareHouseSupplierPresenter> presenterProvider;

  public WareHouseSupplierActivity_MembersInjector(
      Provider<WareHouseSupplierPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WareHouseSupplierActivity> create(
      Provider<WareHouseSupplierPresenter> presenterProvider) {
    return new WareHouseSupplierActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WareHouseSupplierActivity instance) {
    // get() is called on every injection, so with WareHouseSupplierPresenter_Factory each activity
    // receives its own new presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
