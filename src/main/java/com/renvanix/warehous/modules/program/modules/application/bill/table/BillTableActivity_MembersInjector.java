/*
 * Supplies BillTableActivity's presenter through Dagger's MembersInjector: create wraps a
 * presenter provider, and injectMembers takes a value from it and stores it through
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.table;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillTableActivity_MembersInjector implements MembersInjector<BillTableActivity> {
  private final Provider<BillTablePresenter> presenterProvider;

  public BillTableActivity_MembersInjector(Provider<BillTablePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillTableActivity> create(
      Provider<BillTablePresenter> presenterProvider) {
    return new BillTableActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillTableActivity instance) {
    // Calls the provider on each injection, so whether the presenter is new or shared depends on
    // that provider.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
