/*
 * Builds CarrierVerifyPresenter instances for Dagger. create returns one shared factory, and get,
 * provideInstance and newCarrierVerifyPresenter each construct a new presenter through its
 * no-argument constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.carrierverify;

import dagger.internal.Factory;

public final class CarrierVerifyPresenter_Factory implements Factory<CarrierVerifyPresenter> {
  /**
   * The factory holds no state, so one shared instance serves every create call.
   */
  private static final CarrierVerifyPresenter_Factory INSTANCE = new CarrierVerifyPresenter_Factory();

  @Override
  public CarrierVerifyPresenter get() {
    return provideInstance();
  }

  public static CarrierVerifyPresenter provideInstance() {
    return new CarrierVerifyPresenter();
  }

  public static CarrierVerifyPresenter_Factory create() {
    return INSTANCE;
  }

  public static CarrierVerifyPresenter newCarrierVerifyPresenter() {
    return new CarrierVerifyPresenter();
  }
}
