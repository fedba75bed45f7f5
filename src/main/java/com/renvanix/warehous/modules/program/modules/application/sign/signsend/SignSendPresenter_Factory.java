/*
 * Gives Dagger SignSendPresenter instances: every accessor builds a new presenter with the
 * no-argument constructor, while the factory itself is one shared static instance.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signsend;

import dagger.internal.Factory;

public final class SignSendPresenter_Factory implements Factory<SignSendPresenter> {
  private static final SignSendPresenter_Factory INSTANCE = new SignSendPresenter_Factory();

  @Override
  public SignSendPresenter get() {
    return provideInstance();
  }

  public static SignSendPresenter provideInstance() {
    return new SignSendPresenter();
  }

  public static SignSendPresenter_Factory create() {
    return INSTANCE;
  }

  public static SignSendPresenter newSignSendPresenter() {
    return new SignSendPresenter();
  }
}
