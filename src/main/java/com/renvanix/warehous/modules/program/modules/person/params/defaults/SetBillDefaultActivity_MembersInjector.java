/*
 * Supplies SetBillDefaultActivity with its presenter for Dagger. Each injectMembers call takes a
 * presenter from the provider and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectPresenter. create only wraps the given provider, so the
 * provider alone decides whether one presenter is reused or a new one is built on each call.
 */
package com.renvanix.warehous.modules.program.modules.person.params.defaults;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetBillDefaultActivity_MembersInjector implements MembersInjector<SetBillDefaultActivity> {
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
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
