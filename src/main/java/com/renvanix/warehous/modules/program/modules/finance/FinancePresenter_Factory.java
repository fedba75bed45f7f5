/*
 * Supplies FinancePresenter instances for dependency injection; the shared INSTANCE factory is
 * stateless, and get, provideInstance and newFinancePresenter each return a new presenter.
 */
package com.renvanix.warehous.modules.program.modules.finance;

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
