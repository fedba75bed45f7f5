/*
 * Creates the details presenter for Dagger. The factory holds no state, so create always returns
 * one shared instance, while get, provideInstance and newArrangeDeliveryDetailsPresenter each
 * build a new presenter.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.details;

import dagger.internal.Factory;

public final class ArrangeDeliveryDetailsPresenter_Factory implements Factory<ArrangeDeliveryDetailsPresenter> {
  private static final ArrangeDeliveryDetailsPresenter_Factory INSTANCE = new ArrangeDeliveryDetailsPresenter_Factory();

  @Override
  public ArrangeDeliveryDetailsPresenter get() {
    return provideInstance();
  }

  public static ArrangeDeliveryDetailsPresenter provideInstance() {
    return new ArrangeDeliveryDetailsPresenter();
  }

  public static ArrangeDeliveryDetailsPresenter_Factory create() {
    return INSTANCE;
  }

  public static ArrangeDeliveryDetailsPresenter newArrangeDeliveryDetailsPresenter() {
    return new ArrangeDeliveryDetailsPresenter();
  }
}
