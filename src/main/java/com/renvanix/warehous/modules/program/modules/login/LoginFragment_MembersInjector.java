/*
 * Dagger members injector for LoginFragment. injectMembers asks the provider for a LoginPresenter
 * on each call and passes it to the base fragment's injector, which stores it as the presenter the
 * fragment uses after onAttach.
 */
package com.renvanix.warehous.modules.program.modules.login;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
