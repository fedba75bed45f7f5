/*
 * Dagger factory for the presenter: get and both static builders return a new OrderEditPresenter
 * on every call, while create always returns the one shared stateless factory instance.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.edit;

import dagger.internal.Factory;

public final class OrderEditPresenter_Factory implements Factory<OrderEditPresenter> {
  private static final OrderEditPresenter_Factory INSTANCE = new OrderEditPresenter_Factory();

  @Override
  public OrderEditPresenter get() {
    return provideInstance();
  }

  public static OrderEditPresenter provideInstance() {
    return new OrderEditPresenter();
  }

  public static OrderEditPresenter_Factory create() {
    return INSTANCE;
  }

  public static OrderEditPresenter newOrderEditPresenter() {
    return new OrderEditPresenter();
  }
}
