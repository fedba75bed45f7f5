/*
 * Supplies OnOrderPresenter instances for injection. create returns one shared factory with no
 * state, while get, provideInstance and newOnOrderPresenter each build a new presenter through its
 * no-argument constructor.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.onorder;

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
