/*
 * Dagger factory for CarVerifyEntryPresenter. The presenter's Inject constructor takes no
 * arguments, so get, provideInstance and newCarVerifyEntryPresenter each construct a new one.
 * create hands out the single static factory.
 */
package com.renvanix.warehous.modules.program.modules.application.carverify.entry;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarVerifyEntryPresenter_Factory implements Factory<CarVerifyEntryPresenter> {
  private static final CarVerifyEntryPresenter_Factory INSTANCE = new CarVerifyEntryPresenter_Factory();

  @Override
  public CarVerifyEntryPresenter get() {
    return provideInstance();
  }

  public static CarVerifyEntryPresenter provideInstance() {
    return new CarVerifyEntryPresenter();
  }

  public static CarVerifyEntryPresenter_Factory create() {
    return INSTANCE;
  }

  public static CarVerifyEntryPresenter newCarVerifyEntryPresenter() {
    return new CarVerifyEntryPresenter();
  }
}
