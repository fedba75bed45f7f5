/*
 * Dagger member injector for SignBatchActivity. Each injectMembers call takes one
 * SignBatchPresenter from the provider and passes it to
 * BaseUpLoadActivity_MembersInjector.injectPresenter, so the presenter is the only member it sets.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.batchsign;

import com.renvanix.warehous.modules.saas.base.BaseUpLoadActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignBatchActivity_MembersInjector implements MembersInjector<SignBatchActivity> {
  private final Provider<SignBatchPresenter> presenterProvider;

  public SignBatchActivity_MembersInjector(Provider<SignBatchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignBatchActivity> create(
      Provider<SignBatchPresenter> presenterProvider) {
    return new SignBatchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignBatchActivity instance) {
    // A fresh get() per call; sharing depends on the provider's scope.
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
