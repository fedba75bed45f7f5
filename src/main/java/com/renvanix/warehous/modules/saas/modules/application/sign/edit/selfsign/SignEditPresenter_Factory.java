/*
 * Dagger factory for SignEditPresenter. create returns one shared factory, while get,
 * provideInstance and newSignEditPresenter each build a new presenter, so no instance is reused.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.selfsign;

import dagger.internal.Factory;

public final class SignEditPresenter_Factory implements Factory<SignEditPresenter> {
  private static final SignEditPresenter_Factory INSTANCE = new SignEditPresenter_Factory();

  @Override
  public SignEditPresenter get() {
    return provideInstance();
  }

  public static SignEditPresenter provideInstance() {
    return new SignEditPresenter();
  }

  public static SignEditPresenter_Factory create() {
    return INSTANCE;
  }

  public static SignEditPresenter newSignEditPresenter() {
    return new SignEditPresenter();
  }
}
