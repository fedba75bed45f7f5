/*
 * Supplies the activity's presenter from a Provider when members are injected, delegating the
 * field assignment to the base activity's injector.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.arrivate;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortArrivateRecordActivity_MembersInjector implements MembersInjector<ShortArrivateRecordActivity> {
  private final Provider<ShortArrivateRecordPresenter> presenterProvider;

  public ShortArrivateRecordActivity_MembersInjector(Provider<ShortArrivateRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShortArrivateRecordActivity> create(Provider<ShortArrivateRecordPresenter> presenterProvider) {
    return new ShortArrivateRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShortArrivateRecordActivity instance) {
    // get() is called on each injection, so each activity receives whatever instance the provider
    // returns at that moment.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
