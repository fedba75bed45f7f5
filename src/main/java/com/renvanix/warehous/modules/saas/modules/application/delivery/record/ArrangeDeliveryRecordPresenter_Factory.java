/*
 * Supplies ArrangeDeliveryRecordPresenter to Dagger. create() returns one shared factory, while
 * get(), provideInstance() and newArrangeDeliveryRecordPresenter() each build a new presenter, so
 * no presenter is ever reused.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.record;

import dagger.internal.Factory;

public final class ArrangeDeliveryRecordPresenter_Factory implements Factory<ArrangeDeliveryRecordPresenter> {
  private static final ArrangeDeliveryRecordPresenter_Factory INSTANCE =
      new ArrangeDeliveryRecordPresenter_Factory();

  @Override
  public ArrangeDeliveryRecordPresenter get() {
    return provideInstance();
  }

  public static ArrangeDeliveryRecordPresenter provideInstance() {
    return new ArrangeDeliveryRecordPresenter();
  }

  public static ArrangeDeliveryRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static ArrangeDeliveryRecordPresenter newArrangeDeliveryRecordPresenter() {
    return new ArrangeDeliveryRecordPresenter();
  }
}
