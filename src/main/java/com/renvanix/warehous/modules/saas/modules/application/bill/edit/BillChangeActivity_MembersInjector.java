/*
 * Injects the presenter into BillChangeActivity. The Provider is stored at construction, and each
 * injectMembers call asks it for a presenter and assigns that presenter through the base
 * activity's injector. This fills presenter before setUpModel attaches the view to it.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.edit;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillChangeActivity_MembersInjector implements MembersInjector<BillChangeActivity> {
  private final Provider<BillChangePresenter> presenterProvider;

  public BillChangeActivity_MembersInjector(Provider<BillChangePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillChangeActivity> create(
      Provider<BillChangePresenter> presenterProvider) {
    return new BillChangeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillChangeActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
