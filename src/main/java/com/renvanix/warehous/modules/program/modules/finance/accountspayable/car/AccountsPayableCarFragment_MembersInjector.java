/*
 * A Dagger members injector for the payable car fragment. Each injectMembers call takes one
 * presenter from the provider and passes it to the base fragment's injector, which sets the
 * presenter field.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountspayable.car;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;
import com.renvanix.warehous.modules.program.modules.finance.accountspayable.AccountsPayablePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsPayableCarFragment_MembersInjector implements MembersInjector<AccountsPayableCarFragment> {

  private final Provider<AccountsPayablePresenter> presenterProvider;

  public AccountsPayableCarFragment_MembersInjector(
      Provider<AccountsPayablePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory with the same effect as the constructor.
   */
  public static MembersInjector<AccountsPayableCarFragment> create(
      Provider<AccountsPayablePresenter> presenterProvider) {
    return new AccountsPayableCarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountsPayableCarFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
