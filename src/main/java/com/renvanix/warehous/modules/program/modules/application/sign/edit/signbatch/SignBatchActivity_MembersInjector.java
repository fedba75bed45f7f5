/*
 * Injects SignBatchActivity's presenter. Each injectMembers call takes a SignBatchPresenter from
 * the stored Provider and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectPresenter; create is a static factory that does the same as
 * the constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signbatch;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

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
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
