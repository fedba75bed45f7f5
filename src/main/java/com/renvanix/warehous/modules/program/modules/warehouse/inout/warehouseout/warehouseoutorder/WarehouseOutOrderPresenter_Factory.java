/*
 * Builds presenters for Dagger: the single factory returned by create() makes a new
 * WarehouseOutOrderPresenter on every get(), and the two static methods build one directly. The
 * presenter takes no dependencies, so no providers are needed.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutorder;

import dagger.internal.Factory;

public final class WarehouseOutOrderPresenter_Factory implements Factory<WarehouseOutOrderPresenter> {
  private static final WarehouseOutOrderPresenter_Factory INSTANCE = new WarehouseOutOrderPresenter_Factory();

  @Override
  public WarehouseOutOrderPresenter get() {
    return provideInstance();
  }

  public static WarehouseOutOrderPresenter provideInstance() {
    return new WarehouseOutOrderPresenter();
  }

  public static WarehouseOutOrderPresenter_Factory create() {
    return INSTANCE;
  }

  public static WarehouseOutOrderPresenter newWarehouseOutOrderPresenter() {
    return new WarehouseOutOrderPresenter();
  }
}
