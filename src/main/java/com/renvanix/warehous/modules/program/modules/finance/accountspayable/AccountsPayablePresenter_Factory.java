/*
 * Supplies presenters to Dagger. get, provideInstance and newAccountsPayablePresenter each return
 * a new presenter, so none is shared.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountspayable;

import dagger.internal.Factory;

public final class AccountsPayablePresenter_Factory implements Factory<AccountsPayablePresenter> {
  /**
   * The factory holds no state, so one shared instance serves every create() call.
   */
  private static final AccountsPayablePresenter_Factory INSTANCE = new AccountsPayablePresenter_Factory();

  @Override
  public AccountsPayablePresenter get() {
    return provideInstance();
  }

  public static AccountsPayablePresenter provideInstance() {
    return new AccountsPayablePresenter();
  }

  public static AccountsPayablePresenter_Factory create() {
    return INSTANCE;
  }

  public static AccountsPayablePresenter newAccountsPayablePresenter() {
    return new AccountsPayablePresenter();
  }
}
