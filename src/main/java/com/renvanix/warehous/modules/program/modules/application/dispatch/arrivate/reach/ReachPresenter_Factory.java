/*
 * Dagger Factory for ReachPresenter: the presenter takes no dependencies, so one shared INSTANCE
 * serves all callers, while get, provideInstance and newReachPresenter each build a new presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reach;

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
