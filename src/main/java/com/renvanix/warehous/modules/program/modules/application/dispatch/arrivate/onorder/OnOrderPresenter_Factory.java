/*
 * Supplies OnOrderPresenter to Dagger. create() always returns the one static INSTANCE, and each
 * get() on it builds a new presenter, because the presenter has no constructor dependencies.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.onorder;

import dagger.internal.Factory;

public final class OnOrderPresenter_Factory implements Factory<OnOrderPresenter> {
  private static final OnOrderPresenter_Factory INSTANCE = new OnOrderPresenter_Factory();

  @Override
  public OnOrderPresenter get() {
    return provideInstance();
  }

  public static OnOrderPresenter provideInstance() {
    return new OnOrderPresenter();
  }

  public static OnOrderPresenter_Factory create() {
    return INSTANCE;
  }

  public static OnOrderPresenter newOnOrderPresenter() {
    return new OnOrderPresenter();
  }
}
