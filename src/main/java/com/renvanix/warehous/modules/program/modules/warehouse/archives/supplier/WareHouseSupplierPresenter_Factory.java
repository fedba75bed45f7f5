/*
 * Creates presenters for injection. The factory holds no state, so create returns the one shared
 * INSTANCE, while get, provideInstance and newWareHouseSupplierPresenter each build a new
 * presenter.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.supplier;

import dagger.internal.Factory;

public final class WareHouseSupplierPresenter_Factory implements Factory<WareHouseSupplierPresenter> {
  private static final WareHouseSupplierPresenter_Factory INSTANCE = new WareHouseSupplierPresenter_Factory();

  @Override
  public WareHouseSupplierPresenter get() {
    return provideInstance();
  }

  public static WareHouseSupplierPresenter provideInstance() {
    return new WareHouseSupplierPresenter();
  }

  public static WareHouseSupplierPresenter_Factory create() {
    return INSTANCE;
  }

  public static WareHouseSupplierPresenter newWareHouseSupplierPresenter() {
    return new WareHouseSupplierPresenter();
  }
}
