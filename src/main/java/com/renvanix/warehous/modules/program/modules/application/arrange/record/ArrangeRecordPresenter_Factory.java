/*
 * Supplies ArrangeRecordPresenter instances for injection. The presenter takes no constructor
 * dependencies, so one shared factory serves all callers, and each get call builds a new
 * presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.record;

import dagger.internal.Factory;

public final class ArrangeRecordPresenter_Factory implements Factory<ArrangeRecordPresenter> {
  /**
   * A single instance is enough because the factory holds no state, and create always returns it.
   */
  private static final ArrangeRecordPresenter_Factory INSTANCE = new ArrangeRecordPresenter_Factory();

  @Override
  public ArrangeRecordPresenter get() {
    return provideInstance();
  }

  public static ArrangeRecordPresenter provideInstance() {
    return new ArrangeRecordPresenter();
  }

  public static ArrangeRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static ArrangeRecordPresenter newArrangeRecordPresenter() {
    return new ArrangeRecordPresenter();
  }
}
