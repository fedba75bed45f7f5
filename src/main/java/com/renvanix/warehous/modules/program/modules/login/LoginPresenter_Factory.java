/*
 * Gives Dagger a Factory that builds a LoginPresenter through its no-argument constructor.
 */
package com.renvanix.warehous.modules.program.modules.login;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * One shared instance is enough because the factory holds no state; get, provideInstance and
   * newLoginPresenter each return a new presenter.
   */
  private static final LoginPresenter_Factory INSTANCE = new LoginPresenter_Factory();

  @Override
  public LoginPresenter get() {
    return provideInstance();
  }

  public static LoginPresenter provideInstance() {
    return new LoginPresenter();
  }

  public static LoginPresenter_Factory create() {
    return INSTANCE;
  }

  public static LoginPresenter newLoginPresenter() {
    return new LoginPresenter();
  }
}
