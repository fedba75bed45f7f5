/*
 * Dagger factory for DispatchInfoPresenter. create returns one shared factory instance, and every
 * get, provideInstance or newDispatchInfoPresenter call builds a new presenter with its
 * no-argument constructor.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.info;

import dagger.internal.Factory;

public final class DispatchInfoPresenter_Factory implements Factory<DispatchInfoPresenter> {
  private static final DispatchInfoPresenter_Factory INSTANCE = new DispatchInfoPresenter_Factory();

  @Override
  public DispatchInfoPresenter get() {
    return provideInstance();
  }

  public static DispatchInfoPresenter provideInstance() {
    return new DispatchInfoPresenter();
  }

  public static DispatchInfoPresenter_Factory create() {
    return INSTANCE;
  }

  public static DispatchInfoPresenter newDispatchInfoPresenter() {
    return new DispatchInfoPresenter();
  }
}
