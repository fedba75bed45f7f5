/*
 * Dagger factory that builds WarehouseInPresenter through its no-argument constructor. create
 * returns one shared factory object, while get, provideInstance and newWarehouseInPresenter each
 * return a new presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein;

import dagger.internal.Factory;

public final class WarehouseInPresenter_Factory implements Factory<WarehouseInPresenter> {
  /**
   * The factory holds no state, so one static instance serves every caller.
   */
  private static final WarehouseInPresenter_Factory INSTANCE = new WarehouseInPresenter_Factory();

  @Override
  public WarehouseInPresenter get() {
    return provideInstance();
  }

  public static WarehouseInPresenter provideInstance() {
    return new WarehouseInPresenter();
  }

  public static WarehouseInPresenter_Factory create() {
    return INSTANCE;
  }

  public static WarehouseInPresenter newWarehouseInPresenter() {
    return new WarehouseInPresenter();
  }
}
