/*
 * Creates presenters for dependency injection. get, provideInstance and
 * newEndArrangeRecordPresenter each return a new presenter, while create returns the single
 * factory held in INSTANCE.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.record;

import dagger.internal.Factory;

public final class EndArrangeRecordPresenter_Factory implements Factory<EndArrangeRecordPresenter> {
  private static final EndArrangeRecordPresenter_Factory INSTANCE =
      new EndArrangeRecordPresenter_Factory();

  @Override
  public EndArrangeRecordPresenter get() {
    return provideInstance();
  }

  public static EndArrangeRecordPresenter provideInstance() {
    return new EndArrangeRecordPresenter();
  }

  public static EndArrangeRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static EndArrangeRecordPresenter newEndArrangeRecordPresenter() {
    return new EndArrangeRecordPresenter();
  }
}
