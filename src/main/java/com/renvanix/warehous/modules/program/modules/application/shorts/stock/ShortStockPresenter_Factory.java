/*
 * Supplies ShortStockPresenter instances for Dagger. The presenter needs no dependencies, so one
 * shared factory instance serves every request.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.stock;

import dagger.internal.Factory;

public final class ShortStockPresenter_Factory implements Factory<ShortStockPresenter> {
  private static final ShortStockPresenter_Factory INSTANCE = new ShortStockPresenter_Factory();

  @Override
  public ShortStockPresenter get() {
    // get, provideInstance and newShortStockPresenter each build a new presenter; nothing is
    // cached.
    return provideInstance();
  }

  public static ShortStockPresenter provideInstance() {
    return new ShortStockPresenter();
  }

  public static ShortStockPresenter_Factory create() {
    return INSTANCE;
  }

  public static ShortStockPresenter newShortStockPresenter() {
    return new ShortStockPresenter();
  }
}
