/*
 * Dagger member injector for FinancialVoucherActivity: it holds a presenter provider and, on each
 * injectMembers call, fetches an instance from it and stores it through the base activity's
 * injector.
 */
package com.renvanix.warehous.modules.program.modules.finance.financialvoucher;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancialVoucherActivity_MembersInjector
    implements MembersInjector<FinancialVoucherActivity> {
  private final Provider<FinancialVoucherPresenter> presenterProvider;

  public FinancialVoucherActivity_MembersInjector(
      Provider<FinancialVoucherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FinancialVoucherActivity> create(
      Provider<FinancialVoucherPresenter> presenterProvider) {
    return new FinancialVoucherActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FinancialVoucherActivity instance) {
    // Only the presenter is set here; the view fields are left to view binding.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
