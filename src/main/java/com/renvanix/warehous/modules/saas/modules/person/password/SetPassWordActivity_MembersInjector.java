/*
 * Gives SetPassWordActivity its presenter. injectMembers takes a SetPassWordPresenter from the
 * provider and assigns it through the base activity's presenter injector.
 */
package com.renvanix.warehous.modules.saas.modules.person.password;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPassWordActivity_MembersInjector
	implements MembersInjector<SetPassWordActivity> {
  private final Provider<SetPassWordPresenter> presenterProvider;

  public SetPassWordActivity_MembersInjector(Provider<SetPassWordPresenter> presenterProvider) {
	this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetPassWordActivity> create(
	  Provider<SetPassWordPresenter> presenterProvider) {
	return new SetPassWordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetPassWordActivity instance) {
	// Calls the provider once per injection; whether the instance is new depends on the provider
	// supplied.
	BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
