/*
 * Supplies AccountsReceivablePresenter instances for Dagger. The presenter takes no dependencies,
 * so get(), provideInstance() and newAccountsReceivablePresenter() each build a new presenter,
 * while create() always hands out one shared stateless factory.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountsreceivable;

import dagger.internal.Factory;

public final class AccountsReceivablePresenter_Factory
        implements Factory<AccountsReceivablePresenter> {
    private static final AccountsReceivablePresenter_Factory INSTANCE =
            new AccountsReceivablePresenter_Factory();

    @Override
    public AccountsReceivablePresenter get() {
        return provideInstance();
    }

    public static AccountsReceivablePresenter provideInstance() {
        return new AccountsReceivablePresenter();
    }

    public static AccountsReceivablePresenter_Factory create() {
        return INSTANCE;
    }

    public static AccountsReceivablePresenter newAccountsReceivablePresenter() {
        return new AccountsReceivablePresenter();
    }
}
