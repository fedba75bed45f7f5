/*
 * Dagger factory for the presenter, shared through one static instance. Every `get` and static
 * creation method builds a new presenter, so no presenter is reused.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.add.stock;

import dagger.internal.Factory;

public final class DriverOrderStockPresenter_Factory implements Factory<DriverOrderStockPresenter> {
  /**
   * Only the factory is shared here. The presenters it creates are not.
   */
  private static final DriverOrderStockPresenter_Factory INSTANCE =
      new DriverOrderStockPresenter_Factory();

  @Override
  public DriverOrderStockPresenter get() {
    return provideInstance();
  }

  public static DriverOrderStockPresenter provideInstance() {
    return new DriverOrderStockPresenter();
  }

  public static DriverOrderStockPresenter_Factory create() {
    return INSTANCE;
  }

  public static DriverOrderStockPresenter newDriverOrderStockPresenter() {
    return new DriverOrderStockPresenter();
  }
}
