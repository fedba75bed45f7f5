/*
 * Gives a SignSendActivity its presenter. create wraps a Provider, and each injectMembers call
 * takes one presenter from it and passes it with the activity to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signsend;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignSendActivity_MembersInjector implements MembersInjector<SignSendActivity> {
  private final Provider<SignSendPresenter> presenterProvider;

  public SignSendActivity_MembersInjector(Provider<SignSendPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignSendActivity> create(Provider<SignSendPresenter> presenterProvider) {
    return new SignSendActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignSendActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
