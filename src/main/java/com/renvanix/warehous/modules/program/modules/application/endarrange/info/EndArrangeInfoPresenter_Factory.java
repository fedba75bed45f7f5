/*
 * Dagger factory for the presenter, which has no dependencies. create returns one shared factory
 * instance, while get, provideInstance and newEndArrangeInfoPresenter each build a new presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.info;

import dagger.internal.Factory;

public final class EndArrangeInfoPresenter_Factory implements Factory<EndArrangeInfoPresenter> {
  private static final EndArrangeInfoPresenter_Factory INSTANCE =
      new EndArrangeInfoPresenter_Factory();

  @Override
  public EndArrangeInfoPresenter get() {
    return provideInstance();
  }

  public static EndArrangeInfoPresenter provideInstance() {
    return new EndArrangeInfoPresenter();
  }

  public static EndArrangeInfoPresenter_Factory create() {
    return INSTANCE;
  }

  public static EndArrangeInfoPresenter newEndArrangeInfoPresenter() {
    return new EndArrangeInfoPresenter();
  }
}
