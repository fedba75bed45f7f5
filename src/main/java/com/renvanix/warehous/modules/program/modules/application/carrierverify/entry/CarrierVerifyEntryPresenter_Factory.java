/*
 * Creates CarrierVerifyEntryPresenter instances for Dagger through the no-argument constructor.
 * get, provideInstance and newCarrierVerifyEntryPresenter each return a new presenter. create
 * always returns the single shared factory held in INSTANCE, which holds no state.
 */
package com.renvanix.warehous.modules.program.modules.application.carrierverify.entry;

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
