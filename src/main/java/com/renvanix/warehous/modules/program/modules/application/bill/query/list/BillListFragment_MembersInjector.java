/*
 * Gives a BillListFragment its presenter: each injectMembers call takes one value from the
 * provider and sets it through the base fragment injector.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.query.list;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillListFragment_MembersInjector implements MembersInjector<BillListFragment> {
  private final Provider<BillQueryPresenter> presenterProvider;

  public BillListFragment_MembersInjector(Provider<BillQueryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillListFragment> create(
      Provider<BillQueryPresenter> presenterProvider) {
    return new BillListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillListFragment instance) {
    // The provider is asked again on every call, so each injected fragment gets whatever that
    // provider returns at that time.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
