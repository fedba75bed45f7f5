/*
 * Builds SignSinglePresenter instances with the no-argument constructor: get, provideInstance and
 * newSignSinglePresenter each return a new presenter, while create always returns one shared
 * factory.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signsingle;

import dagger.internal.Factory;

public final class SignSinglePresenter_Factory implements Factory<SignSinglePresenter> {
  /**
   * The factory holds no state, so one instance serves every caller.
   */
  private static final SignSinglePresenter_Factory INSTANCE = new SignSinglePresenter_Factory();

  @Override
  public SignSinglePresenter get() {
    return provideInstance();
  }

  public static SignSinglePresenter provideInstance() {
    return new SignSinglePresenter();
  }

  public static SignSinglePresenter_Factory create() {
    return INSTANCE;
  }

  public static SignSinglePresenter newSignSinglePresenter() {
    return new SignSinglePresenter();
  }
}
