/*
 * Dagger factory for DispatchStockPresenter. get and provideInstance build a new presenter on
 * every call, since its constructor takes no dependencies. create returns one shared factory
 * instance.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.stock;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DispatchStockPresenter_Factory implements Factory<DispatchStockPresenter> {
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
