/*
 * Supplies EndArrangeSignPresenter instances for dependency injection. create returns one shared
 * factory with no state, and get on it builds a new presenter on each call, as do the static
 * provideInstance and newEndArrangeSignPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.deliverydetails;

import dagger.internal.Factory;

public final class EndArrangeSignPresenter_Factory implements Factory<EndArrangeSignPresenter> {
  /**
   * A single instance is enough because the factory holds no state.
   */
  private static final EndArrangeSignPresenter_Factory INSTANCE = new EndArrangeSignPresenter_Factory();

  @Override
  public EndArrangeSignPresenter get() {
    return provideInstance();
  }

  public static EndArrangeSignPresenter provideInstance() {
    return new EndArrangeSignPresenter();
  }

  public static EndArrangeSignPresenter_Factory create() {
    return INSTANCE;
  }

  public static EndArrangeSignPresenter newEndArrangeSignPresenter() {
    return new EndArrangeSignPresenter();
  }
}
