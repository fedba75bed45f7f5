/*
 * Dagger factory for OnLinePayPresenter: create returns one shared factory, while get,
 * provideInstance and newOnLinePayPresenter each build a new presenter with the no-argument
 * constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.onlinepay;

import dagger.internal.Factory;

public final class OnLinePayPresenter_Factory implements Factory<OnLinePayPresenter> {
  private static final OnLinePayPresenter_Factory INSTANCE = new OnLinePayPresenter_Factory();

  @Override
  public OnLinePayPresenter get() {
    return provideInstance();
  }

  public static OnLinePayPresenter provideInstance() {
    return new OnLinePayPresenter();
  }

  public static OnLinePayPresenter_Factory create() {
    return INSTANCE;
  }

  public static OnLinePayPresenter newOnLinePayPresenter() {
    return new OnLinePayPresenter();
  }
}
