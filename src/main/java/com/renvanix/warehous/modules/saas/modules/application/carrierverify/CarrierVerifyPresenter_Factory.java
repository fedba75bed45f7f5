/*
 * Supplies presenters to the injector. The presenter has no dependencies, so one shared factory
 * instance is enough, and get, provideInstance and newCarrierVerifyPresenter each build a new
 * presenter.
 */
package com.renvanix.warehous.modules.saas.modules.application.carrierverify;

import dagger.internal.Factory;

public final class CarrierVerifyPresenter_Factory implements Factory<CarrierVerifyPresenter> {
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
