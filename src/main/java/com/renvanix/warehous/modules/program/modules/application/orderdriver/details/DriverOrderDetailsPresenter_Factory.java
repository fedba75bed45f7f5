/*
 * Supplies DriverOrderDetailsPresenter instances through Dagger's Factory interface. Every path
 * constructs a new presenter with no arguments, and one shared, stateless factory serves all
 * callers.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.details;

import dagger.internal.Factory;

public final class DriverOrderDetailsPresenter_Factory implements Factory<DriverOrderDetailsPresenter> {
  /**
   * Holds no state, so a single instance is enough and is returned by create().
   */
  private static final DriverOrderDetailsPresenter_Factory INSTANCE = new DriverOrderDetailsPresenter_Factory();

  @Override
  public DriverOrderDetailsPresenter get() {
    return provideInstance();
  }

  public static DriverOrderDetailsPresenter provideInstance() {
    return new DriverOrderDetailsPresenter();
  }

  public static DriverOrderDetailsPresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Static entry point that also returns a fresh presenter.
   */
  public static DriverOrderDetailsPresenter newDriverOrderDetailsPresenter() {
    return new DriverOrderDetailsPresenter();
  }
}
