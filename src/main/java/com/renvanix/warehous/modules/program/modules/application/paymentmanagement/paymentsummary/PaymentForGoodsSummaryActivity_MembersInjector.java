/*
 * Dagger members injector for the payment-for-goods summary activity. It keeps a presenter
 * provider, and injectMembers takes one presenter from it and passes it to the base-activity
 * injector, which sets the presenter field declared on the base activity.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentsummary;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentForGoodsSummaryActivity_MembersInjector implements MembersInjector<PaymentForGoodsSummaryActivity> {
  private final Provider<PaymentForGoodsSummaryPresenter> presenterProvider;

  public PaymentForGoodsSummaryActivity_MembersInjector(
      Provider<PaymentForGoodsSummaryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentForGoodsSummaryActivity> create(
      Provider<PaymentForGoodsSummaryPresenter> presenterProvider) {
    return new PaymentForGoodsSummaryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentForGoodsSummaryActivity instance) {
    // The provider is asked again on every call, so its scope decides whether activities share a
    // presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
