/*
 * Dagger members injector for SignEditActivity. injectMembers takes a presenter from the provider
 * and passes it to BaseUpLoadActivity_MembersInjector.injectPresenter for this activity. With
 * SignEditPresenter_Factory as the provider, each injection gets a new presenter.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.selfsign;

import com.renvanix.warehous.modules.saas.base.BaseUpLoadActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignEditActivity_MembersInjector implements MembersInjector<SignEditActivity> {
  private final Provider<SignEditPresenter> presenterProvider;

  public SignEditActivity_MembersInjector(Provider<SignEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignEditActivity> create(
      Provider<SignEditPresenter> presenterProvider) {
    return new SignEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignEditActivity instance) {
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
