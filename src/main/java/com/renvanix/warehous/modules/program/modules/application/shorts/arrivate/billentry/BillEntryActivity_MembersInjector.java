/*
 * Lets Dagger inject BillEntryActivity: injectMembers takes a BillEntryPresenter from the provider
 * and hands it to BaseActivity_MembersInjector.injectPresenter. The provider is asked again on
 * each call, so whether activities share a presenter depends on its scope.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.billentry;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillEntryActivity_MembersInjector implements MembersInjector<BillEntryActivity> {
  private final Provider<BillEntryPresenter> presenterProvider;

  public BillEntryActivity_MembersInjector(Provider<BillEntryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillEntryActivity> create(
      Provider<BillEntryPresenter> presenterProvider) {
    return new BillEntryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
