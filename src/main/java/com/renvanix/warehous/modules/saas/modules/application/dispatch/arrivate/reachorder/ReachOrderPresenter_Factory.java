/*
 * Dagger factory for ReachOrderPresenter. The presenter needs no dependencies, so one shared
 * factory instance serves every caller, and get, provideInstance and newReachOrderPresenter each
 * build a new presenter.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reachorder;

import dagger.internal.Factory;

public final class ReachOrderPresenter_Factory implements Factory<ReachOrderPresenter> {
  private static final ReachOrderPresenter_Factory INSTANCE = new ReachOrderPresenter_Factory();

  @Override
  public ReachOrderPresenter get() {
    return provideInstance();
  }

  public static ReachOrderPresenter provideInstance() {
    return new ReachOrderPresenter();
  }

  public static ReachOrderPresenter_Factory create() {
    return INSTANCE;
  }

  public static ReachOrderPresenter newReachOrderPresenter() {
    return new ReachOrderPresenter();
  }
}
