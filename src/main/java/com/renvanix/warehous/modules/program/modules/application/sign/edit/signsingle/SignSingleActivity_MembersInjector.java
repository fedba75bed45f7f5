/*
 * Hands a SignSingleActivity its presenter: the stored Provider is asked for a presenter on each
 * injectMembers call, and that presenter is passed on to the base upload activity's injection.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signsingle;

import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignSingleActivity_MembersInjector
    implements MembersInjector<SignSingleActivity> {
  private final Provider<SignSinglePresenter> presenterProvider;

  public SignSingleActivity_MembersInjector(Provider<SignSinglePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignSingleActivity> create(
      Provider<SignSinglePresenter> presenterProvider) {
    return new SignSingleActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignSingleActivity instance) {
    // Uses the base upload activity's static injectPresenter instead of setting a field here, and
    // calls get() again for every injection.
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
