/*
 * Supplies presenters for injection. get, provideInstance and newSignDirectPresenter each build a
 * new SignDirectPresenter, while create returns the single shared factory. The presenter takes no
 * dependencies, so no providers are held.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signdirect;

import dagger.internal.Factory;

public final class SignDirectPresenter_Factory implements Factory<SignDirectPresenter> {
  private static final SignDirectPresenter_Factory INSTANCE = new SignDirectPresenter_Factory();

  @Override
  public SignDirectPresenter get() {
    return provideInstance();
  }

  public static SignDirectPresenter provideInstance() {
    return new SignDirectPresenter();
  }

  public static SignDirectPresenter_Factory create() {
    return INSTANCE;
  }

  public static SignDirectPresenter newSignDirectPresenter() {
    return new SignDirectPresenter();
  }
}
