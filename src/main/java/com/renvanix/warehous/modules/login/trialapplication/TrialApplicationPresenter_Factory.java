/*
 * Supplies TrialApplicationPresenter instances to the injector through a single shared factory
 * object. Each get() call and both static builders create a new presenter with the no-argument
 * constructor, so no presenter instance is reused.
 */
package com.renvanix.warehous.modules.login.trialapplication;

import dagger.internal.Factory;

@SuppressWarnings("WeakerAccess")
public final class TrialApplicationPresenter_Factory implements Factory<TrialApplicationPresenter> {
  private static final TrialApplicationPresenter_Factory INSTANCE = new TrialApplicationPresenter_Factory();

  public static TrialApplicationPresenter_Factory create() {
    return INSTANCE;
  }

  public static TrialApplicationPresenter newTrialApplicationPresenter() {
    return new TrialApplicationPresenter();
  }

  public static TrialApplicationPresenter provideInstance() {
    return new TrialApplicationPresenter();
  }

  @Override
  public TrialApplicationPresenter get() {
    return provideInstance();
  }
}
