/*
 * Supplies the activity's presenter for dependency injection. create wraps a Provider of
 * DriverOrderUnloadPrsenter, and injectMembers takes one value from it and passes it, with the
 * activity, to BaseActivity_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.unload;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverOrderUnloadActivity_MembersInjector
    implements MembersInjector<DriverOrderUnloadActivity> {
  private final Provider<DriverOrderUnloadPrsenter> presenterProvider;

  public DriverOrderUnloadActivity_MembersInjector(
      Provider<DriverOrderUnloadPrsenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverOrderUnloadActivity> create(
      Provider<DriverOrderUnloadPrsenter> presenterProvider) {
    return new DriverOrderUnloadActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverOrderUnloadActivity instance) {
    // Each call asks the provider again, so whether the presenter is shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
