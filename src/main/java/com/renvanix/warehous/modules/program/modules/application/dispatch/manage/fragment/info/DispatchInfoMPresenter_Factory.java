/*
 * Dagger factory for DispatchInfoMPresenter: create() returns one shared factory instance, and
 * get(), provideInstance and newDispatchInfoMPresenter each build a new presenter on every call.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.info;

import dagger.internal.Factory;

public final class DispatchInfoMPresenter_Factory implements Factory<DispatchInfoMPresenter> {
  private static final DispatchInfoMPresenter_Factory INSTANCE = new DispatchInfoMPresenter_Factory();

  @Override
  public DispatchInfoMPresenter get() {
    return provideInstance();
  }

  public static DispatchInfoMPresenter provideInstance() {
    return new DispatchInfoMPresenter();
  }

  public static DispatchInfoMPresenter_Factory create() {
    return INSTANCE;
  }

  public static DispatchInfoMPresenter newDispatchInfoMPresenter() {
    return new DispatchInfoMPresenter();
  }
}
