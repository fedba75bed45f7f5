/*
 * Supplies presenter instances to the dependency graph. The factory holds no state, so create
 * returns one shared INSTANCE, while get and the static helpers build a new presenter on every
 * call.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.confirm;

import dagger.internal.Factory;

public final class WarehouseInConfirmPresenter_Factory implements Factory<WarehouseInConfirmPresenter> {
  private static final WarehouseInConfirmPresenter_Factory INSTANCE = new WarehouseInConfirmPresenter_Factory();

  @Override
  public WarehouseInConfirmPresenter get() {
    return provideInstance();
  }

  public static WarehouseInConfirmPresenter provideInstance() {
    return new WarehouseInConfirmPresenter();
  }

  public static WarehouseInConfirmPresenter_Factory create() {
    return INSTANCE;
  }

  public static WarehouseInConfirmPresenter newWarehouseInConfirmPresenter() {
    return new WarehouseInConfirmPresenter();
  }
}
