/*
 * Supplies DriverOrderUnloadPrsenter instances for Dagger injection. The shared INSTANCE, returned
 * by create(), builds a new presenter on every get(), and both static helpers do the same.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.unload;

import dagger.internal.Factory;

public final class DriverOrderUnloadPrsenter_Factory implements Factory<DriverOrderUnloadPrsenter> {
  private static final DriverOrderUnloadPrsenter_Factory INSTANCE =
      new DriverOrderUnloadPrsenter_Factory();

  @Override
  public DriverOrderUnloadPrsenter get() {
    return provideInstance();
  }

  public static DriverOrderUnloadPrsenter provideInstance() {
    return new DriverOrderUnloadPrsenter();
  }

  public static DriverOrderUnloadPrsenter_Factory create() {
    return INSTANCE;
  }

  public static DriverOrderUnloadPrsenter newDriverOrderUnloadPrsenter() {
    return new DriverOrderUnloadPrsenter();
  }
}
