/*
 * Creates CarProfitPresenter instances for injection; the presenter has no dependencies, so a
 * single shared factory is enough.
 */
package com.renvanix.warehous.modules.program.modules.application.carprofit;

import dagger.internal.Factory;

public final class CarProfitPresenter_Factory implements Factory<CarProfitPresenter> {
  /**
   * The factory holds no state, so one shared instance serves all callers; get and
   * newCarProfitPresenter each still build a new presenter.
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
