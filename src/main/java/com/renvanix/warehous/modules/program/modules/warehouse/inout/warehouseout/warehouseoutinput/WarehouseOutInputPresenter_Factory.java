/*
 * Dagger factory for the presenter. create() returns one shared factory, and get(),
 * provideInstance() and newWarehouseOutInputPresenter() each build a new presenter through its
 * no-argument constructor.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutinput;

import dagger.internal.Factory;

public final class WarehouseOutInputPresenter_Factory implements Factory<WarehouseOutInputPresenter> {
  /**
   * The factory holds no state, so one static instance serves every create() call.
   */
  private static final WarehouseOutInputPresenter_Factory INSTANCE = new WarehouseOutInputPresenter_Factory();

  @Override
  public WarehouseOutInputPresenter get() {
    return provideInstance();
  }

  public static WarehouseOutInputPresenter provideInstance() {
    return new WarehouseOutInputPresenter();
  }

  public static WarehouseOutInputPresenter_Factory create() {
    return INSTANCE;
  }

  public static WarehouseOutInputPresenter newWarehouseOutInputPresenter() {
    return new WarehouseOutInputPresenter();
  }
}
