/*
 * Supplies the fragment's presenter when the fragment's injection runs. injectMembers takes one
 * instance from the provider on each call and passes it to the base fragment's presenter
 * injection. Whether that instance is new or shared depends on the provider's scope. create is a
 * static factory for the same object.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.car;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;
import com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.AccountsReceivablePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsReceivableCarFragment_MembersInjector
        implements MembersInjector<AccountsReceivableCarFragment> {
    private final Provider<AccountsReceivablePresenter> presenterProvider;

    public AccountsReceivableCarFragment_MembersInjector(
            Provider<AccountsReceivablePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AccountsReceivableCarFragment> create(
            Provider<AccountsReceivablePresenter> presenterProvider) {
        return new AccountsReceivableCarFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AccountsReceivableCarFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
