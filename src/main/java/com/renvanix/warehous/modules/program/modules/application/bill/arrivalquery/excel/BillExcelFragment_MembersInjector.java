/*
 * Injects the bill-query presenter into the fragment: each injectMembers call takes a value from
 * the provider and hands it to the base fragment's presenter injection, which sets the field
 * onFragmentViewCreated later checks for null.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.excel;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.BillQueryArrivalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillExcelFragment_MembersInjector implements MembersInjector<BillExcelFragment> {
  private final Provider<BillQueryArrivalPresenter> presenterProvider;

  public BillExcelFragment_MembersInjector(Provider<BillQueryArrivalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<BillExcelFragment> create(
      Provider<BillQueryArrivalPresenter> presenterProvider) {
    return new BillExcelFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillExcelFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
