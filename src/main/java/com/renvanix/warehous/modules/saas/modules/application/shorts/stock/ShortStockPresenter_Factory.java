/*
 * Dagger factory for ShortStockPresenter. The presenter has no injected dependencies, so every
 * get() builds a new one, and create() hands out one shared factory with no state.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.stock;

import dagger.internal.Factory;

public final class ShortStockPresenter_Factory implements Factory<ShortStockPresenter> {
  private static final ShortStockPresenter_Factory INSTANCE = new ShortStockPresenter_Factory();

  @Override
  public ShortStockPresenter get() {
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
