/*
 * Creates SignPresenter objects for injection. get, provideInstance and newSignPresenter each
 * return a new presenter, and create returns one shared factory held in a holder class that is
 * initialised on first use.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signself;

import dagger.internal.Factory;

public final class SignPresenter_Factory implements Factory<SignPresenter> {
  @Override
  public SignPresenter get() {
    return provideInstance();
  }

  public static SignPresenter provideInstance() {
    return new SignPresenter();
  }

  public static SignPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignPresenter newSignPresenter() {
    return new SignPresenter();
  }

  private static final class InstanceHolder {
    static final SignPresenter_Factory INSTANCE = new SignPresenter_Factory();
  }
}
