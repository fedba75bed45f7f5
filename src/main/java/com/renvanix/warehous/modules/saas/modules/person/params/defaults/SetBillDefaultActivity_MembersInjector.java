/*
 * Gives SetBillDefaultActivity its presenter. injectMembers asks the provider for a
 * SetBillDefaultPresenter and passes it, with the activity, to the base activity's presenter
 * injector.
 */
package com.renvanix.warehous.modules.saas.modules.person.params.defaults;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetBillDefaultActivity_MembersInjector
	implements MembersInjector<SetBillDefaultActivity> {
  private final Provider<SetBillDefaultPresenter> presenterProvider;

  public SetBillDefaultActivity_MembersInjector(
	  Provider<SetBillDefaultPresenter> presenterProvider) {
	this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetBillDefaultActivity> create(
	  Provider<SetBillDefaultPresenter> presenterProvider) {
	return new SetBillDefaultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetBillDefaultActivity instance) {
	// Calls the provider once per injection and assigns the result through
	// BaseActivity_MembersInjector.
	BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
