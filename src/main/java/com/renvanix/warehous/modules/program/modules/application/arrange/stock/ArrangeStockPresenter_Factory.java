/*
 * Supplies ArrangeStockPresenter instances for dependency injection. create returns one shared,
 * stateless factory, while get and both static methods build a new presenter on every call.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.stock;

import dagger.internal.Factory;

public final class ArrangeStockPresenter_Factory implements Factory<ArrangeStockPresenter> {
  private static final ArrangeStockPresenter_Factory INSTANCE = new ArrangeStockPresenter_Factory();

  @Override
  public ArrangeStockPresenter get() {
    return provideInstance();
  }

  public static ArrangeStockPresenter provideInstance() {
    return new ArrangeStockPresenter();
  }

  public static ArrangeStockPresenter_Factory create() {
    return INSTANCE;
  }

  public static ArrangeStockPresenter newArrangeStockPresenter() {
    return new ArrangeStockPresenter();
  }
}
