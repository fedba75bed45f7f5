/*
 * Supplies DispatchInfoPresenter instances to the injector. The factory is one shared stateless
 * instance, while get, provideInstance and newDispatchInfoPresenter each build a new presenter,
 * since it has no dependencies.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.info;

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
