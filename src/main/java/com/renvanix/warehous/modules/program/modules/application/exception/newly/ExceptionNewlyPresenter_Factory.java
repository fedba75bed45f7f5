/*
 * Dagger factory for ExceptionNewlyPresenter. create hands out one shared, stateless factory
 * instance, while get, provideInstance and newExceptionNewlyPresenter each build a new presenter
 * through its no-argument constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.newly;

import dagger.internal.Factory;

public final class ExceptionNewlyPresenter_Factory implements Factory<ExceptionNewlyPresenter> {
  private static final ExceptionNewlyPresenter_Factory INSTANCE = new ExceptionNewlyPresenter_Factory();

  @Override
  public ExceptionNewlyPresenter get() {
    return provideInstance();
  }

  public static ExceptionNewlyPresenter provideInstance() {
    return new ExceptionNewlyPresenter();
  }

  public static ExceptionNewlyPresenter_Factory create() {
    return INSTANCE;
  }

  public static ExceptionNewlyPresenter newExceptionNewlyPresenter() {
    return new ExceptionNewlyPresenter();
  }
}
