/*
 * Dagger factory for SignDirectSendPresenter; because the presenter takes no dependencies, a
 * single shared factory instance serves every request.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signdirect;

import dagger.internal.Factory;

public final class SignDirectSendPresenter_Factory implements Factory<SignDirectSendPresenter> {
  private static final SignDirectSendPresenter_Factory INSTANCE = new SignDirectSendPresenter_Factory();

  @Override
  public SignDirectSendPresenter get() {
    return provideInstance();
  }

  public static SignDirectSendPresenter provideInstance() {
    return new SignDirectSendPresenter();
  }

  public static SignDirectSendPresenter_Factory create() {
    return INSTANCE;
  }

  public static SignDirectSendPresenter newSignDirectSendPresenter() {
    return new SignDirectSendPresenter();
  }
}
