/*
 * Dagger factory for the presenter, whose constructor takes no dependencies; create returns one
 * shared factory, while get, provideInstance and newExceptionRecordPresenter each build a new
 * presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.record;

import dagger.internal.Factory;

public final class ExceptionRecordPresenter_Factory implements Factory<ExceptionRecordPresenter> {
  private static final ExceptionRecordPresenter_Factory INSTANCE = new ExceptionRecordPresenter_Factory();

  @Override
  public ExceptionRecordPresenter get() {
    return provideInstance();
  }

  public static ExceptionRecordPresenter provideInstance() {
    return new ExceptionRecordPresenter();
  }

  public static ExceptionRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static ExceptionRecordPresenter newExceptionRecordPresenter() {
    return new ExceptionRecordPresenter();
  }
}
