/*
 * Fills a DriverOrderActivity's presenter for Dagger: the provider is kept from construction, and
 * each injectMembers call takes a value from it and hands it to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverOrderActivity_MembersInjector
    implements MembersInjector<DriverOrderActivity> {
  private final Provider<DriverOrderPresenter> presenterProvider;

  public DriverOrderActivity_MembersInjector(Provider<DriverOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverOrderActivity> create(
      Provider<DriverOrderPresenter> presenterProvider) {
    return new DriverOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverOrderActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
