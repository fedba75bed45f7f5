/*
 * Supplies the activity's presenter: injectMembers takes a value from presenterProvider and hands
 * it to the base activity's injector, which sets it on the instance. The static create method
 * wraps the constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.details;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverOrderDetailsActivity_MembersInjector implements MembersInjector<DriverOrderDetailsActivity> {
  private final Provider<DriverOrderDetailsPresenter> presenterProvider;

  public DriverOrderDetailsActivity_MembersInjector(Provider<DriverOrderDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverOrderDetailsActivity> create(Provider<DriverOrderDetailsPresenter> presenterProvider) {
    return new DriverOrderDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverOrderDetailsActivity instance) {
    // Runs on each injection; the provider decides whether every call gives a new presenter or a
    // shared one.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
