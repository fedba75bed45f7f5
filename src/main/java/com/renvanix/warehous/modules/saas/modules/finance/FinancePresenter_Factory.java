/*
 * Dagger factory for FinancePresenter: create always returns the one shared factory, and get,
 * provideInstance and newFinancePresenter each build a new presenter.
 */
package com.renvanix.warehous.modules.saas.modules.finance;

import dagger.internal.Factory;

public final class FinancePresenter_Factory implements Factory<FinancePresenter> {
  private static final FinancePresenter_Factory INSTANCE = new FinancePresenter_Factory();

  @Override
  public FinancePresenter get() {
    return provideInstance();
  }

  public static FinancePresenter provideInstance() {
    return new FinancePresenter();
  }

  public static FinancePresenter_Factory create() {
    return INSTANCE;
  }

  public static FinancePresenter newFinancePresenter() {
    return new FinancePresenter();
  }
}
