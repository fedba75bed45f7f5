/*
 * Creates ReachPresenter instances for injection. The factory itself is one shared INSTANCE, but
 * get, provideInstance and newReachPresenter each build a new presenter.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reach;

import dagger.internal.Factory;

public final class ReachPresenter_Factory implements Factory<ReachPresenter> {
  private static final ReachPresenter_Factory INSTANCE = new ReachPresenter_Factory();

  @Override
  public ReachPresenter get() {
    return provideInstance();
  }

  public static ReachPresenter provideInstance() {
    return new ReachPresenter();
  }

  public static ReachPresenter_Factory create() {
    return INSTANCE;
  }

  public static ReachPresenter newReachPresenter() {
    return new ReachPresenter();
  }
}
