/*
 * Supplies FinancialVoucherPresenter instances to Dagger with no inputs, since the presenter's
 * injected constructor takes none. get, provideInstance and newFinancialVoucherPresenter each
 * return a fresh presenter, while create returns one shared factory.
 */
package com.renvanix.warehous.modules.program.modules.finance.financialvoucher;

import dagger.internal.Factory;

public final class FinancialVoucherPresenter_Factory implements Factory<FinancialVoucherPresenter> {
  private static final FinancialVoucherPresenter_Factory INSTANCE = new FinancialVoucherPresenter_Factory();

  @Override
  public FinancialVoucherPresenter get() {
    return provideInstance();
  }

  public static FinancialVoucherPresenter provideInstance() {
    return new FinancialVoucherPresenter();
  }

  public static FinancialVoucherPresenter_Factory create() {
    return INSTANCE;
  }

  public static FinancialVoucherPresenter newFinancialVoucherPresenter() {
    return new FinancialVoucherPresenter();
  }
}
