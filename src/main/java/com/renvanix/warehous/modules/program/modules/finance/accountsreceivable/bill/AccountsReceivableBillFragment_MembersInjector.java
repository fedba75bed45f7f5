/*
 * Injects AccountsReceivableBillFragment for Dagger. Each injectMembers call takes a presenter
 * from presenterProvider and hands it to BaseFragment_MembersInjector.injectPresenter, which sets
 * the fragment's presenter field. Each injection asks the provider again, so what is shared
 * depends on how the provider is scoped.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.bill;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;
import com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.AccountsReceivablePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsReceivableBillFragment_MembersInjector implements MembersInjector<AccountsReceivableBillFragment> {
  private final Provider<AccountsReceivablePresenter> presenterProvider;

  public AccountsReceivableBillFragment_MembersInjector(
      Provider<AccountsReceivablePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountsReceivableBillFragment> create(
      Provider<AccountsReceivablePresenter> presenterProvider) {
    return new AccountsReceivableBillFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountsReceivableBillFragment instance) {
    // Provider.get() runs on every injection, not once per injector.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
