/*
 * Dagger Factory for ShortStockDetailsPresenter, which has no dependencies. Every get or
 * newShortStockDetailsPresenter call builds a fresh presenter, while create always returns the one
 * shared factory.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry.stockdetails;

import dagger.internal.Factory;

public final class ShortStockDetailsPresenter_Factory implements Factory<ShortStockDetailsPresenter> {
  private static final ShortStockDetailsPresenter_Factory INSTANCE = new ShortStockDetailsPresenter_Factory();

  @Override
  public ShortStockDetailsPresenter get() {
    return provideInstance();
  }

  public static ShortStockDetailsPresenter provideInstance() {
    return new ShortStockDetailsPresenter();
  }

  public static ShortStockDetailsPresenter_Factory create() {
    return INSTANCE;
  }

  public static ShortStockDetailsPresenter newShortStockDetailsPresenter() {
    return new ShortStockDetailsPresenter();
  }
}
