/*
 * Gives a CostEntryActivity its presenter: injectMembers takes an instance from the provider and
 * passes it to the base activity's injector, which sets the presenter field that setUpModel checks
 * and attaches.
 */
package com.renvanix.warehous.modules.program.modules.lookboard.costentry;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CostEntryActivity_MembersInjector implements MembersInjector<CostEntryActivity> {
  private final Provider<CostEntryPresenter> presenterProvider;

  public CostEntryActivity_MembersInjector(Provider<CostEntryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CostEntryActivity> create(
      Provider<CostEntryPresenter> presenterProvider) {
    return new CostEntryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CostEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
