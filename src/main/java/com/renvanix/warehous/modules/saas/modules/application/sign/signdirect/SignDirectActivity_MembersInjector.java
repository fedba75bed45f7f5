/*
 * Gives the activity its presenter. injectMembers takes one instance from the provider on each
 * call and stores it through BaseActivity_MembersInjector.injectPresenter. The constructor and
 * create only keep the provider, so nothing is fetched before injection.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signdirect;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignDirectActivity_MembersInjector
    implements MembersInjector<SignDirectActivity> {
  private final Provider<SignDirectPresenter> presenterProvider;

  public SignDirectActivity_MembersInjector(Provider<SignDirectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignDirectActivity> create(
      Provider<SignDirectPresenter> presenterProvider) {
    return new SignDirectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignDirectActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
