/*
 * Dagger members injector for BillChangeActivity. Each injectMembers call takes one presenter from
 * the provider and sets it through BaseActivity_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.edit;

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
    // get() is called on every injection, so whether instances are shared depends on the provider.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
