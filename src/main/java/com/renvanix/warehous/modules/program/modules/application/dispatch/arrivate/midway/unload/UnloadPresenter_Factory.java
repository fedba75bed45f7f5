/*
 * Dagger factory for UnloadPresenter: get, provideInstance and newUnloadPresenter each build a new
 * presenter through the no-argument constructor, while create always returns the one shared
 * factory instance.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway.unload;

import dagger.internal.Factory;

public final class UnloadPresenter_Factory implements Factory<UnloadPresenter> {
  private static final UnloadPresenter_Factory INSTANCE = new UnloadPresenter_Factory();

  @Override
  public UnloadPresenter get() {
    return provideInstance();
  }

  public static UnloadPresenter provideInstance() {
    return new UnloadPresenter();
  }

  public static UnloadPresenter_Factory create() {
    return INSTANCE;
  }

  public static UnloadPresenter newUnloadPresenter() {
    return new UnloadPresenter();
  }
}
