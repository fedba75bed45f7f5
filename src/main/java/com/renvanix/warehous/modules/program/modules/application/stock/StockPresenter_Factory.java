/*
 * Dagger Factory for StockPresenter. create returns one shared factory instance, while get,
 * provideInstance and newStockPresenter each build a new presenter, so no presenter instance is
 * shared between callers.
 */
package com.renvanix.warehous.modules.program.modules.application.stock;

import dagger.internal.Factory;

public final class StockPresenter_Factory implements Factory<StockPresenter> {
  private static final StockPresenter_Factory INSTANCE = new StockPresenter_Factory();

  @Override
  public StockPresenter get() {
    return provideInstance();
  }

  public static StockPresenter provideInstance() {
    return new StockPresenter();
  }

  public static StockPresenter_Factory create() {
    return INSTANCE;
  }

  public static StockPresenter newStockPresenter() {
    return new StockPresenter();
  }
}
