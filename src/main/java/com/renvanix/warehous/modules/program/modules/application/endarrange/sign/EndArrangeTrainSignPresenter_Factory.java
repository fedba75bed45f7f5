/*
 * Lets Dagger obtain the presenter. create returns one shared, stateless INSTANCE. get and both
 * static builders call the no-argument constructor each time, so every call yields a separate
 * presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.sign;

import dagger.internal.Factory;

public final class EndArrangeTrainSignPresenter_Factory implements Factory<EndArrangeTrainSignPresenter> {
  private static final EndArrangeTrainSignPresenter_Factory INSTANCE = new EndArrangeTrainSignPresenter_Factory();

  @Override
  public EndArrangeTrainSignPresenter get() {
    return provideInstance();
  }

  public static EndArrangeTrainSignPresenter provideInstance() {
    return new EndArrangeTrainSignPresenter();
  }

  public static EndArrangeTrainSignPresenter_Factory create() {
    return INSTANCE;
  }

  public static EndArrangeTrainSignPresenter newEndArrangeTrainSignPresenter() {
    return new EndArrangeTrainSignPresenter();
  }
}
