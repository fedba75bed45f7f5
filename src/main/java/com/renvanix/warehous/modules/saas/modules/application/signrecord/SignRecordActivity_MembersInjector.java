/*
 * Dagger members injector for the sign record screen: injectMembers asks presenterProvider for a
 * presenter and stores it on the activity through the base activity's presenter injection, so
 * presenter is set once inject(this) runs in setUpModel.
 */
package com.renvanix.warehous.modules.saas.modules.application.signrecord;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignRecordActivity_MembersInjector
    implements MembersInjector<SignRecordActivity> {
  private final Provider<SignRecordPresenter> presenterProvider;

  public SignRecordActivity_MembersInjector(Provider<SignRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignRecordActivity> create(
      Provider<SignRecordPresenter> presenterProvider) {
    return new SignRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignRecordActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
