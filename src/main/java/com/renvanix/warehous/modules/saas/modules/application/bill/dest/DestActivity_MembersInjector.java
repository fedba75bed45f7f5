/*
 * Injects DestActivity's presenter: each injectMembers call takes one ParamterPresenter from the
 * provider and passes it to the base activity's injector, which sets the presenter field inherited
 * from BaseActivity.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.dest;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DestActivity_MembersInjector implements MembersInjector<DestActivity> {
  private final Provider<ParamterPresenter> presenterProvider;

  public DestActivity_MembersInjector(Provider<ParamterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DestActivity> create(
      Provider<ParamterPresenter> presenterProvider) {
    return new DestActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DestActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
