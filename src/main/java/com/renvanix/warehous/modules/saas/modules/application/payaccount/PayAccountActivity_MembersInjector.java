/*
 * Gives PayAccountActivity its presenter. Each injectMembers call takes a value from
 * presenterProvider and passes it to BaseActivity_MembersInjector.injectPresenter, which sets the
 * field that setUpModel then attaches.
 */
package com.renvanix.warehous.modules.saas.modules.application.payaccount;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayAccountActivity_MembersInjector
    implements MembersInjector<PayAccountActivity> {
  private final Provider<PayAccountPresenter> presenterProvider;

  public PayAccountActivity_MembersInjector(Provider<PayAccountPresenter> presenterProvider) {
      this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayAccountActivity> create(
      Provider<PayAccountPresenter> presenterProvider) {
      return new PayAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayAccountActivity instance) {
      // The provider is read on each call, so injecting again takes a new value from
      // presenterProvider.
      BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
