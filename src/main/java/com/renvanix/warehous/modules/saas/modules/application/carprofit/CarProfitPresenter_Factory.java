/*
 * Supplies CarProfitPresenter instances for injection; every access path builds a new presenter
 * with the no-argument constructor.
 */
package com.renvanix.warehous.modules.saas.modules.application.carprofit;

import dagger.internal.Factory;

public final class CarProfitPresenter_Factory implements Factory<CarProfitPresenter> {
  /**
   * One shared factory is enough, because the factory holds no state.
   */
  private static final CarProfitPresenter_Factory INSTANCE = new CarProfitPresenter_Factory();

  @Override
  public CarProfitPresenter get() {
    return provideInstance();
  }

  public static CarProfitPresenter provideInstance() {
    return new CarProfitPresenter();
  }

  public static CarProfitPresenter_Factory create() {
    return INSTANCE;
  }

  public static CarProfitPresenter newCarProfitPresenter() {
    return new CarProfitPresenter();
  }
}
