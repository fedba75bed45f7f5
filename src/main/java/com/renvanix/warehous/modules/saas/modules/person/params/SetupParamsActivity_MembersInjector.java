/*
 * Gives a SetupParamsActivity its presenter: injectMembers asks the held provider for a presenter
 * and passes it, with the activity, to BaseActivity_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.saas.modules.person.params;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupParamsActivity_MembersInjector
    implements MembersInjector<SetupParamsActivity> {
  private final Provider<SetupParamsPresenter> presenterProvider;

  public SetupParamsActivity_MembersInjector(Provider<SetupParamsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetupParamsActivity> create(
      Provider<SetupParamsPresenter> presenterProvider) {
    return new SetupParamsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetupParamsActivity instance) {
    // A presenter is requested from the provider on every injectMembers call.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
