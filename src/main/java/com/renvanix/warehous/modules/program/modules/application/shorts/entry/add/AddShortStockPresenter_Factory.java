/*
 * Builds AddShortStockPresenter through its no-argument constructor for Dagger; each get returns a
 * new presenter, while create always hands back the one shared factory instance.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry.add;

import dagger.internal.Factory;

public final class AddShortStockPresenter_Factory implements Factory<AddShortStockPresenter> {
  private static final AddShortStockPresenter_Factory INSTANCE = new AddShortStockPresenter_Factory();

  @Override
  public AddShortStockPresenter get() {
    return provideInstance();
  }

  public static AddShortStockPresenter provideInstance() {
    return new AddShortStockPresenter();
  }

  public static AddShortStockPresenter_Factory create() {
    return INSTANCE;
  }

  public static AddShortStockPresenter newAddShortStockPresenter() {
    return new AddShortStockPresenter();
  }
}
