/*
 * Creates presenters for dependency injection: each call to get, provideInstance or
 * newCarrierVerifyEntryPresenter builds a new presenter with no dependencies, while create returns
 * the one shared factory instance.
 */
package com.renvanix.warehous.modules.saas.modules.application.carrierverify.entry;

import dagger.internal.Factory;

public final class CarrierVerifyEntryPresenter_Factory implements Factory<CarrierVerifyEntryPresenter> {
  private static final CarrierVerifyEntryPresenter_Factory INSTANCE = new CarrierVerifyEntryPresenter_Factory();

  @Override
  public CarrierVerifyEntryPresenter get() {
    return provideInstance();
  }

  public static CarrierVerifyEntryPresenter provideInstance() {
    return new CarrierVerifyEntryPresenter();
  }

  public static CarrierVerifyEntryPresenter_Factory create() {
    return INSTANCE;
  }

  public static CarrierVerifyEntryPresenter newCarrierVerifyEntryPresenter() {
    return new CarrierVerifyEntryPresenter();
  }
}
