/*
 * Dagger factory for the sign record presenter: get, provideInstance and newSignRecordPresenter
 * each build a new presenter through its no-argument constructor, while create returns the one
 * shared factory instance.
 */
package com.renvanix.warehous.modules.saas.modules.application.signrecord;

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
