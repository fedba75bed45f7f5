/*
 * Supplies OrderDetailsPresenter instances. get, provideInstance and newOrderDetailsPresenter each
 * build a new presenter with the no-argument constructor, so no presenter is shared between calls.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.details;

import dagger.internal.Factory;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  /**
   * The factory holds no state, so create always returns this one object.
   */
  private static final OrderDetailsPresenter_Factory INSTANCE = new OrderDetailsPresenter_Factory();

  @Override
  public OrderDetailsPresenter get() {
    return provideInstance();
  }

  public static OrderDetailsPresenter provideInstance() {
    return new OrderDetailsPresenter();
  }

  public static OrderDetailsPresenter_Factory create() {
    return INSTANCE;
  }

  public static OrderDetailsPresenter newOrderDetailsPresenter() {
    return new OrderDetailsPresenter();
  }
}
