/*
 * Injects a SignActivity by taking a presenter from the supplied Provider and passing it to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signself;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignActivity_MembersInjector implements MembersInjector<SignActivity> {
  private final Provider<SignPresenter> presenterProvider;

  public SignActivity_MembersInjector(Provider<SignPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignActivity> create(Provider<SignPresenter> presenterProvider) {
    return new SignActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignActivity instance) {
    // get() is called on every injection, so whether two activities share a presenter depends on
    // the Provider, not on this class.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
