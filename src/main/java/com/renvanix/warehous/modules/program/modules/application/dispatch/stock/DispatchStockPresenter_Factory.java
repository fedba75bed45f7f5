/*
 * Dagger factory for DispatchStockPresenter. Every entry point builds a new presenter with its
 * no-argument constructor, and create returns the one shared factory instance.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.stock;

import dagger.internal.Factory;

public final class DispatchStockPresenter_Factory implements Factory<DispatchStockPresenter> {
  /**
   * A single stateless instance is enough, because the presenter needs no injected arguments.
   */
  private static final DispatchStockPresenter_Factory INSTANCE = new DispatchStockPresenter_Factory();

  @Override
  public DispatchStockPresenter get() {
    return provideInstance();
  }

  public static DispatchStockPresenter provideInstance() {
    return new DispatchStockPresenter();
  }

  public static DispatchStockPresenter_Factory create() {
    return INSTANCE;
  }

  public static DispatchStockPresenter newDispatchStockPresenter() {
    return new DispatchStockPresenter();
  }
}
