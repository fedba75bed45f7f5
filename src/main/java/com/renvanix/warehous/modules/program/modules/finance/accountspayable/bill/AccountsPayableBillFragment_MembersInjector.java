/*
 * Supplies the bill fragment's presenter during injection: injectMembers takes a presenter from
 * the stored Provider and hands it to the base fragment's injectPresenter. The fragment triggers
 * this from onAttach, before its view is created.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountspayable.bill;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;
import com.renvanix.warehous.modules.program.modules.finance.accountspayable.AccountsPayablePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsPayableBillFragment_MembersInjector implements MembersInjector<AccountsPayableBillFragment> {
  private final Provider<AccountsPayablePresenter> presenterProvider;

  public AccountsPayableBillFragment_MembersInjector(Provider<AccountsPayablePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountsPayableBillFragment> create(Provider<AccountsPayablePresenter> presenterProvider) {
    return new AccountsPayableBillFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountsPayableBillFragment instance) {
    // A presenter is requested from the provider on every injection; whether it is a new instance
    // depends on how that provider is scoped.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
