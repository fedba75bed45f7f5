/*
 * Creates StockDetailsPresenter instances for injection. The presenter needs no dependencies, so
 * one shared factory serves every request and each get builds a new presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry.stockdetails;

import dagger.internal.Factory;

public final class StockDetailsPresenter_Factory implements Factory<StockDetailsPresenter> {
  /**
   * The factory holds no state, so create always returns this one instance.
   */
  private static final StockDetailsPresenter_Factory INSTANCE = new StockDetailsPresenter_Factory();

  @Override
  public StockDetailsPresenter get() {
    return provideInstance();
  }

  public static StockDetailsPresenter provideInstance() {
    return new StockDetailsPresenter();
  }

  public static StockDetailsPresenter_Factory create() {
    return INSTANCE;
  }

  public static StockDetailsPresenter newStockDetailsPresenter() {
    return new StockDetailsPresenter();
  }
}
