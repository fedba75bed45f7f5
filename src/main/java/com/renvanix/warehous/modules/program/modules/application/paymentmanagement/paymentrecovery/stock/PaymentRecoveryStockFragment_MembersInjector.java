/*
 * Dagger member injector for the stock fragment. On each injectMembers call it takes a presenter
 * from the provider and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.stock;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentRecoveryStockFragment_MembersInjector
        implements MembersInjector<PaymentRecoveryStockFragment> {
    private final Provider<PaymentRecoveryStockPresenter> presenterProvider;

    public PaymentRecoveryStockFragment_MembersInjector(
            Provider<PaymentRecoveryStockPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PaymentRecoveryStockFragment> create(
            Provider<PaymentRecoveryStockPresenter> presenterProvider) {
        return new PaymentRecoveryStockFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PaymentRecoveryStockFragment instance) {
        // get() is called on every injection, so whether each call yields a new presenter depends
        // on the provider passed in.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
