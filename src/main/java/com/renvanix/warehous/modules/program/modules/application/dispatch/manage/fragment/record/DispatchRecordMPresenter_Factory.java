/*
 * Dagger factory for DispatchRecordMPresenter: one shared factory instance comes from create(),
 * and each get() builds a new presenter with the no-argument constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.record;

import dagger.internal.Factory;

public final class DispatchRecordMPresenter_Factory
    implements Factory<DispatchRecordMPresenter> {
  private static final DispatchRecordMPresenter_Factory INSTANCE =
      new DispatchRecordMPresenter_Factory();

  @Override
  public DispatchRecordMPresenter get() {
    // Delegates to provideInstance, so each injection gets its own presenter.
    return provideInstance();
  }

  public static DispatchRecordMPresenter provideInstance() {
    return new DispatchRecordMPresenter();
  }

  public static DispatchRecordMPresenter_Factory create() {
    return INSTANCE;
  }

  public static DispatchRecordMPresenter newDispatchRecordMPresenter() {
    return new DispatchRecordMPresenter();
  }
}
