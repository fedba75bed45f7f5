/*
 * Dagger factory for the summary presenter, which has a no-argument constructor. create always
 * returns the one shared INSTANCE, which holds no state; get and both static builders return a new
 * presenter on every call.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentsummary;

import dagger.internal.Factory;

public final class PaymentForGoodsSummaryPresenter_Factory implements Factory<PaymentForGoodsSummaryPresenter> {
  private static final PaymentForGoodsSummaryPresenter_Factory INSTANCE = new PaymentForGoodsSummaryPresenter_Factory();

  @Override
  public PaymentForGoodsSummaryPresenter get() {
    return provideInstance();
  }

  public static PaymentForGoodsSummaryPresenter provideInstance() {
    return new PaymentForGoodsSummaryPresenter();
  }

  public static PaymentForGoodsSummaryPresenter_Factory create() {
    return INSTANCE;
  }

  public static PaymentForGoodsSummaryPresenter newPaymentForGoodsSummaryPresenter() {
    return new PaymentForGoodsSummaryPresenter();
  }
}
