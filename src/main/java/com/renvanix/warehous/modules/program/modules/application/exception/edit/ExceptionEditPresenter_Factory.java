/*
 * Supplies ExceptionEditPresenter instances for Dagger through one shared, stateless factory; get,
 * provideInstance and newExceptionEditPresenter each build a fresh presenter, so no instance is
 * reused here.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.edit;

import dagger.internal.Factory;

public final class ExceptionEditPresenter_Factory
    implements Factory<ExceptionEditPresenter> {
  private static final ExceptionEditPresenter_Factory INSTANCE =
      new ExceptionEditPresenter_Factory();

  @Override
  public ExceptionEditPresenter get() {
    return provideInstance();
  }

  public static ExceptionEditPresenter provideInstance() {
    return new ExceptionEditPresenter();
  }

  public static ExceptionEditPresenter_Factory create() {
    return INSTANCE;
  }

  public static ExceptionEditPresenter newExceptionEditPresenter() {
    return new ExceptionEditPresenter();
  }
}
