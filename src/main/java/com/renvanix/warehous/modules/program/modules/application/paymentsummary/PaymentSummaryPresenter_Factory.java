/*
 * Creates PaymentSummaryPresenter instances for injection. The presenter has no dependencies, so
 * create hands out one shared factory, and each get builds a new presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentsummary;

import dagger.internal.Factory;

public final class PaymentSummaryPresenter_Factory implements Factory<PaymentSummaryPresenter> {
  private static final PaymentSummaryPresenter_Factory INSTANCE = new PaymentSummaryPresenter_Factory();

  @Override
  public PaymentSummaryPresenter get() {
    return provideInstance();
  }

  public static PaymentSummaryPresenter provideInstance() {
    return new PaymentSummaryPresenter();
  }

  public static PaymentSummaryPresenter_Factory create() {
    return INSTANCE;
  }

  public static PaymentSummaryPresenter newPaymentSummaryPresenter() {
    return new PaymentSummaryPresenter();
  }
}
