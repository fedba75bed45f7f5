/*
 * Dagger members injector for BillTableEditActivity. The constructor and create only keep the
 * provider, and nothing is fetched until injectMembers runs.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.table.edit;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillTableEditActivity_MembersInjector implements
    MembersInjector<BillTableEditActivity> {
  private final Provider<BillTableEditPresenter> presenterProvider;

  public BillTableEditActivity_MembersInjector(
      Provider<BillTableEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillTableEditActivity> create(
      Provider<BillTableEditPresenter> presenterProvider) {
    return new BillTableEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillTableEditActivity instance) {
    // Each injection asks the provider for a presenter and hands it to the base activity's
    // presenter injection.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
