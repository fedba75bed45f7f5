/*
 * Puts a presenter into a SignDetialActivity through the shared base-activity injection helper.
 * The presenter comes from the provider this injector was built with, and no other field is set
 * here.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.detial;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignDetialActivity_MembersInjector implements MembersInjector<SignDetialActivity> {
  private final Provider<SignDetialPresenter> presenterProvider;

  public SignDetialActivity_MembersInjector(Provider<SignDetialPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignDetialActivity> create(
      Provider<SignDetialPresenter> presenterProvider) {
    return new SignDetialActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignDetialActivity instance) {
    // provider.get() runs on every injection. With SignDetialPresenter_Factory as the provider,
    // each call builds a new presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
