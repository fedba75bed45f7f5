/*
 * Dagger factory for DispatchEntryPresenter. get, provideInstance and newDispatchEntryPresenter
 * each build a new presenter with the no-argument constructor, while create hands out the single
 * shared factory instance.
 */
package com.renvanix.warehous.modules.saas.modules.application.vehicleentry;

import dagger.internal.Factory;

public final class DispatchEntryPresenter_Factory implements Factory<DispatchEntryPresenter> {
  private static final DispatchEntryPresenter_Factory INSTANCE =
      new DispatchEntryPresenter_Factory();

  @Override
  public DispatchEntryPresenter get() {
    return provideInstance();
  }

  public static DispatchEntryPresenter provideInstance() {
    return new DispatchEntryPresenter();
  }

  public static DispatchEntryPresenter_Factory create() {
    return INSTANCE;
  }

  public static DispatchEntryPresenter newDispatchEntryPresenter() {
    return new DispatchEntryPresenter();
  }
}
