/*
 * Creates EndArrangeStockPresenter instances, which take no arguments. get, provideInstance and
 * newEndArrangeStockPresenter each return a new presenter on every call. create always returns the
 * one shared factory INSTANCE.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.stock;

import dagger.internal.Factory;

public final class EndArrangeStockPresenter_Factory implements Factory<EndArrangeStockPresenter> {
  private static final EndArrangeStockPresenter_Factory INSTANCE = new EndArrangeStockPresenter_Factory();

  @Override
  public EndArrangeStockPresenter get() {
    return provideInstance();
  }

  public static EndArrangeStockPresenter provideInstance(
      ) {
    return new EndArrangeStockPresenter();
  }

  public static EndArrangeStockPresenter_Factory create() {
    return INSTANCE;
  }

  public static EndArrangeStockPresenter newEndArrangeStockPresenter() {
    return new EndArrangeStockPresenter();
  }
}
