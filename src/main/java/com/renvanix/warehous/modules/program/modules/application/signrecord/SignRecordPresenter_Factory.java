/*
 * Dagger factory for SignRecordPresenter that keeps one shared factory instance; every get() call
 * returns a new presenter from the no-argument constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.signrecord;

import dagger.internal.Factory;

public final class SignRecordPresenter_Factory implements Factory<SignRecordPresenter> {
  private static final SignRecordPresenter_Factory INSTANCE = new SignRecordPresenter_Factory();

  @Override
  public SignRecordPresenter get() {
    return provideInstance();
  }

  public static SignRecordPresenter provideInstance() {
    return new SignRecordPresenter();
  }

  public static SignRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static SignRecordPresenter newSignRecordPresenter() {
    return new SignRecordPresenter();
  }
}
