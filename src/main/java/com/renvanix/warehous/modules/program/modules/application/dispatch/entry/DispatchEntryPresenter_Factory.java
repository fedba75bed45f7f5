/*
 * Dagger factory for DispatchEntryPresenter, whose constructor takes no dependencies. create
 * returns one shared factory instance, while get, provideInstance and newDispatchEntryPresenter
 * each build a new presenter on every call.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry;

import dagger.internal.Factory;

public final class DispatchEntryPresenter_Factory implements Factory<DispatchEntryPresenter> {
  private static final DispatchEntryPresenter_Factory INSTANCE = new DispatchEntryPresenter_Factory();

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
