/*
 * Dagger's factory for the presenter. get, provideInstance and newArrangeTrainDetailsPresenter
 * each call the no-argument constructor and return a new presenter. create returns one shared
 * factory instance, which holds no state.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.details;

import dagger.internal.Factory;

public final class ArrangeTrainDetailsPresenter_Factory implements Factory<ArrangeTrainDetailsPresenter> {
  private static final ArrangeTrainDetailsPresenter_Factory INSTANCE = new ArrangeTrainDetailsPresenter_Factory();

  @Override
  public ArrangeTrainDetailsPresenter get() {
    return provideInstance();
  }

  public static ArrangeTrainDetailsPresenter provideInstance() {
    return new ArrangeTrainDetailsPresenter();
  }

  public static ArrangeTrainDetailsPresenter_Factory create() {
    return INSTANCE;
  }

  public static ArrangeTrainDetailsPresenter newArrangeTrainDetailsPresenter() {
    return new ArrangeTrainDetailsPresenter();
  }
}
