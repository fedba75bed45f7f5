/*
 * Dagger Factory for ReachOderPresenter; because the presenter takes no constructor arguments,
 * create always hands out the one static INSTANCE, while get, provideInstance and
 * newReachOderPresenter each build a new presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reachorder;

import dagger.internal.Factory;

public final class ReachOderPresenter_Factory implements Factory<ReachOderPresenter> {
  private static final ReachOderPresenter_Factory INSTANCE = new ReachOderPresenter_Factory();

  @Override
  public ReachOderPresenter get() {
    return provideInstance();
  }

  public static ReachOderPresenter provideInstance() {
    return new ReachOderPresenter();
  }

  public static ReachOderPresenter_Factory create() {
    return INSTANCE;
  }

  public static ReachOderPresenter newReachOderPresenter() {
    return new ReachOderPresenter();
  }
}
