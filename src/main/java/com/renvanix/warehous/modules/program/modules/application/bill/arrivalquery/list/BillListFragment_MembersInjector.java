/*
 * Supplies BillListFragment with its presenter: each injectMembers call asks the Provider given to
 * the constructor or create for a BillQueryArrivalPresenter and stores it through
 * BaseFragment_MembersInjector.injectPresenter, so the fragment's presenter field comes from
 * whatever that Provider returns.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.list;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.BillQueryArrivalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillListFragment_MembersInjector implements MembersInjector<BillListFragment> {
  private final Provider<BillQueryArrivalPresenter> presenterProvider;

  public BillListFragment_MembersInjector(Provider<BillQueryArrivalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillListFragment> create(
      Provider<BillQueryArrivalPresenter> presenterProvider) {
    return new BillListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillListFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
