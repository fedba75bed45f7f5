/*
 * Gives a BillExcelFragment its presenter: the Provider passed at construction is asked for a
 * BillQueryPresenter, which is then stored through BaseFragment's presenter injection.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.query.excel;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillExcelFragment_MembersInjector
    implements MembersInjector<BillExcelFragment> {
  private final Provider<BillQueryPresenter> presenterProvider;

  public BillExcelFragment_MembersInjector(Provider<BillQueryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillExcelFragment> create(
      Provider<BillQueryPresenter> presenterProvider) {
    return new BillExcelFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillExcelFragment instance) {
    // A new get() call is made on each injection, so whether the presenter is shared depends on
    // the provider.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
