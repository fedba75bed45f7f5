/*
 * Puts a presenter into PaymentReceiptInfoFragment. Each injectMembers call takes a value from the
 * provider and stores it through the base fragment's injector, so the provider decides whether
 * fragments share one presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentReceiptInfoFragment_MembersInjector implements MembersInjector<PaymentReceiptInfoFragment> {
    private final Provider<PaymentInfoPresenter> presenterProvider;

    public PaymentReceiptInfoFragment_MembersInjector(
            Provider<PaymentInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * create only wraps the provider; nothing is fetched until injectMembers runs.
     */
    public static MembersInjector<PaymentReceiptInfoFragment> create(Provider<PaymentInfoPresenter> presenterProvider) {
        return new PaymentReceiptInfoFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PaymentReceiptInfoFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
