/*
 * Tells Dagger how to build TrajectoryPresenter. A single shared, stateless factory is returned by
 * create, and each get or newTrajectoryPresenter call constructs a fresh presenter, since its
 * constructor takes nothing.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.trajectory;

import dagger.internal.Factory;

public final class TrajectoryPresenter_Factory implements Factory<TrajectoryPresenter> {
  /**
   * The factory has no fields, so one shared instance serves every caller.
   */
  private static final TrajectoryPresenter_Factory INSTANCE = new TrajectoryPresenter_Factory();

  @Override
  public TrajectoryPresenter get() {
    return provideInstance();
  }

  public static TrajectoryPresenter provideInstance() {
    return new TrajectoryPresenter();
  }

  public static TrajectoryPresenter_Factory create() {
    return INSTANCE;
  }

  public static TrajectoryPresenter newTrajectoryPresenter() {
    return new TrajectoryPresenter();
  }
}
