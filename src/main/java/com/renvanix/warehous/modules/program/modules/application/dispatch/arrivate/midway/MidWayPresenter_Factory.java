/*
 * Supplies MidWayPresenter instances for injection. The factory itself is one shared object, but
 * get, provideInstance and newMidWayPresenter each build a new presenter on every call.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway;

import dagger.internal.Factory;

public final class MidWayPresenter_Factory implements Factory<MidWayPresenter> {
  private static final MidWayPresenter_Factory INSTANCE = new MidWayPresenter_Factory();

  @Override
  public MidWayPresenter get() {
    return provideInstance();
  }

  public static MidWayPresenter provideInstance() {
    return new MidWayPresenter();
  }

  public static MidWayPresenter_Factory create() {
    return INSTANCE;
  }

  public static MidWayPresenter newMidWayPresenter() {
    return new MidWayPresenter();
  }
}
