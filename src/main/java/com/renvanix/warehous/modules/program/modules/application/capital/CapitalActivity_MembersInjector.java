/*
 * Supplies a CapitalActivity with its presenter for Dagger. create wraps a provider in a new
 * injector. Each injectMembers call takes one CapitalPresenter from that provider and hands it to
 * BaseActivity_MembersInjector.injectPresenter, which stores it on the activity.
 */
package com.renvanix.warehous.modules.program.modules.application.capital;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CapitalActivity_MembersInjector implements MembersInjector<CapitalActivity> {
  private final Provider<CapitalPresenter> presenterProvider;

  public CapitalActivity_MembersInjector(Provider<CapitalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CapitalActivity> create(Provider<CapitalPresenter> presenterProvider) {
    return new CapitalActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CapitalActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
