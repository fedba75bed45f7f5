/*
 * Supplies a BillActivity with its BillPresenter. Each injectMembers call takes one value from the
 * provider and passes it, with the activity, to BaseActivity_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.bill;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillActivity_MembersInjector implements MembersInjector<BillActivity> {
  private final Provider<BillPresenter> presenterProvider;

  public BillActivity_MembersInjector(Provider<BillPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillActivity> create(
      Provider<BillPresenter> presenterProvider) {
    return new BillActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillActivity instance) {
    // get() runs once per injection. Whether that yields a new or a shared presenter depends on
    // how the provider is set up.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
