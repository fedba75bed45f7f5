/*
 * Supplies CapitalPresenter instances to Dagger. get, provideInstance and newCapitalPresenter each
 * build a new presenter with the no-argument constructor, so every request gets a separate object,
 * while create always returns the one shared factory.
 */
package com.renvanix.warehous.modules.program.modules.application.capital;

import dagger.internal.Factory;

public final class CapitalPresenter_Factory implements Factory<CapitalPresenter> {
  /**
   * The factory has no state, so one shared instance serves every caller.
   */
  private static final CapitalPresenter_Factory INSTANCE = new CapitalPresenter_Factory();

  @Override
  public CapitalPresenter get() {
    return provideInstance();
  }

  public static CapitalPresenter provideInstance() {
    return new CapitalPresenter();
  }

  public static CapitalPresenter_Factory create() {
    return INSTANCE;
  }

  public static CapitalPresenter newCapitalPresenter() {
    return new CapitalPresenter();
  }
}
