/*
 * Dagger factory that builds CarVerifyPresenter with its no-argument constructor. create always
 * returns the one shared static factory, while get, provideInstance and newCarVerifyPresenter each
 * build a new presenter on every call.
 */
package com.renvanix.warehous.modules.program.modules.application.carverify;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarVerifyPresenter_Factory implements Factory<CarVerifyPresenter> {
  private static final CarVerifyPresenter_Factory INSTANCE = new CarVerifyPresenter_Factory();

  @Override
  public CarVerifyPresenter get() {
    return provideInstance();
  }

  public static CarVerifyPresenter provideInstance() {
    return new CarVerifyPresenter();
  }

  public static CarVerifyPresenter_Factory create() {
    return INSTANCE;
  }

  public static CarVerifyPresenter newCarVerifyPresenter() {
    return new CarVerifyPresenter();
  }
}
