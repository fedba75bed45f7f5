/*
 * Supplies a PaymentSummaryActivity with its presenter. The provider given at construction is
 * asked for a presenter on each injectMembers call, and the result is handed to the base
 * activity's presenter injection.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentsummary;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSummaryActivity_MembersInjector implements MembersInjector<PaymentSummaryActivity> {

    private final Provider<PaymentSummaryPresenter> presenterProvider;

    public PaymentSummaryActivity_MembersInjector(Provider<PaymentSummaryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PaymentSummaryActivity> create(Provider<PaymentSummaryPresenter> presenterProvider) {
        return new PaymentSummaryActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PaymentSummaryActivity instance) {
        // Delegates to BaseActivity_MembersInjector.injectPresenter, so how the presenter is
        // stored on the activity is decided there, not here.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
