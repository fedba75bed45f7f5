/*
 * Dagger member injector for SetupParamsActivity: each injectMembers call takes a value from the
 * presenter provider and hands it to BaseActivity_MembersInjector, which sets the activity's
 * presenter.
 */
package com.renvanix.warehous.modules.program.modules.person.params;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupParamsActivity_MembersInjector implements MembersInjector<SetupParamsActivity> {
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
    // provider.get() runs on each injection, so whether a presenter is shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
