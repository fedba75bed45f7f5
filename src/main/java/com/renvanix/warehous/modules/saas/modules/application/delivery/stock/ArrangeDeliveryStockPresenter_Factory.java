/*
 * Supplies ArrangeDeliveryStockPresenter instances for Dagger: create() returns one shared
 * factory, while get() and both static helpers construct a new presenter with the no-argument
 * constructor on each call.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.stock;

import dagger.internal.Factory;

public final class ArrangeDeliveryStockPresenter_Factory implements Factory<ArrangeDeliveryStockPresenter> {
  private static final ArrangeDeliveryStockPresenter_Factory INSTANCE = new ArrangeDeliveryStockPresenter_Factory();

  @Override
  public ArrangeDeliveryStockPresenter get() {
    return provideInstance();
  }

  public static ArrangeDeliveryStockPresenter provideInstance() {
    return new ArrangeDeliveryStockPresenter();
  }

  public static ArrangeDeliveryStockPresenter_Factory create() {
    return INSTANCE;
  }

  public static ArrangeDeliveryStockPresenter newArrangeDeliveryStockPresenter() {
    return new ArrangeDeliveryStockPresenter();
  }
}
