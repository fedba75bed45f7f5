/*
 * Supplies SignDetialPresenter instances for injection. The factory itself is one shared instance,
 * but get and both static methods build a new presenter on every call, since it has no
 * dependencies.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.detial;

import dagger.internal.Factory;

public final class SignDetialPresenter_Factory implements Factory<SignDetialPresenter> {
  private static final SignDetialPresenter_Factory INSTANCE = new SignDetialPresenter_Factory();

  @Override
  public SignDetialPresenter get() {
    return provideInstance();
  }

  public static SignDetialPresenter provideInstance() {
    return new SignDetialPresenter();
  }

  public static SignDetialPresenter_Factory create() {
    return INSTANCE;
  }

  public static SignDetialPresenter newSignDetialPresenter() {
    return new SignDetialPresenter();
  }
}
