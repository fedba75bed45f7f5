/*
 * Dagger members injector for OnLinePayActivity that keeps a provider of OnLinePayPresenter and,
 * on each injection, gets a presenter from it and hands it to the base activity injector.
 */
package com.renvanix.warehous.modules.program.modules.application.onlinepay;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLinePayActivity_MembersInjector implements MembersInjector<OnLinePayActivity> {
  private final Provider<OnLinePayPresenter> presenterProvider;

  public OnLinePayActivity_MembersInjector(Provider<OnLinePayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnLinePayActivity> create(Provider<OnLinePayPresenter> presenterProvider) {
    return new OnLinePayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnLinePayActivity instance) {
    // The provider is asked again on every injection, so whether presenters are shared depends on
    // how the provider was built.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
