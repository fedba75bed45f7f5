/*
 * Supplies WarehousingRecordPresenter instances to Dagger. get(), provideInstance() and
 * newWarehousingRecordPresenter() each build a new presenter with the no-argument constructor,
 * while create() returns the single shared factory.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingrecord;

import dagger.internal.Factory;

public final class WarehousingRecordPresenter_Factory implements Factory<WarehousingRecordPresenter> {
  private static final WarehousingRecordPresenter_Factory INSTANCE =
      new WarehousingRecordPresenter_Factory();

  @Override
  public WarehousingRecordPresenter get() {
    return provideInstance();
  }

  public static WarehousingRecordPresenter provideInstance() {
    return new WarehousingRecordPresenter();
  }

  public static WarehousingRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static WarehousingRecordPresenter newWarehousingRecordPresenter() {
    return new WarehousingRecordPresenter();
  }
}
