/*
 * Factory that supplies WarehouseInAddPresenter objects through one shared instance. Every get
 * call builds a fresh presenter with the no-argument constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add;

import dagger.internal.Factory;

public final class WarehouseInAddPresenter_Factory implements Factory<WarehouseInAddPresenter> {
  /**
   * The factory is stateless, so one instance serves every create call.
   */
  private static final WarehouseInAddPresenter_Factory INSTANCE = new WarehouseInAddPresenter_Factory();

  @Override
  public WarehouseInAddPresenter get() {
    return provideInstance();
  }

  public static WarehouseInAddPresenter provideInstance() {
    return new WarehouseInAddPresenter();
  }

  public static WarehouseInAddPresenter_Factory create() {
    return INSTANCE;
  }

  public static WarehouseInAddPresenter newWarehouseInAddPresenter() {
    return new WarehouseInAddPresenter();
  }
}
