/*
 * Builds ExceptionAddPresenter for Dagger. The presenter needs no arguments, so one stateless
 * factory instance is shared. get, provideInstance and newExceptionAddPresenter each return a new
 * presenter per call.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.add;

import dagger.internal.Factory;

public final class ExceptionAddPresenter_Factory implements Factory<ExceptionAddPresenter> {
  private static final ExceptionAddPresenter_Factory INSTANCE = new ExceptionAddPresenter_Factory();

  @Override
  public ExceptionAddPresenter get() {
    return provideInstance();
  }

  public static ExceptionAddPresenter provideInstance() {
    return new ExceptionAddPresenter();
  }

  public static ExceptionAddPresenter_Factory create() {
    return INSTANCE;
  }

  public static ExceptionAddPresenter newExceptionAddPresenter() {
    return new ExceptionAddPresenter();
  }
}
