/*
 * Supplies DriverOrderPresenter instances for Dagger: create() returns one shared factory, while
 * get(), provideInstance() and newDriverOrderPresenter() each build a new presenter, so nothing is
 * cached between injections.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver;

import dagger.internal.Factory;

public final class DriverOrderPresenter_Factory implements Factory<DriverOrderPresenter> {
  private static final DriverOrderPresenter_Factory INSTANCE = new DriverOrderPresenter_Factory();

  @Override
  public DriverOrderPresenter get() {
    return provideInstance();
  }

  public static DriverOrderPresenter provideInstance() {
    return new DriverOrderPresenter();
  }

  public static DriverOrderPresenter_Factory create() {
    return INSTANCE;
  }

  public static DriverOrderPresenter newDriverOrderPresenter() {
    return new DriverOrderPresenter();
  }
}
