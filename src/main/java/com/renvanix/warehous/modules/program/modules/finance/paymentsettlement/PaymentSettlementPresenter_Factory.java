/*
 * Dagger factory for the settlement presenter. get, provideInstance and
 * newPaymentSettlementPresenter each build a new presenter through its empty constructor, so no
 * presenter is shared, while create always returns the one static factory.
 */
package com.renvanix.warehous.modules.program.modules.finance.paymentsettlement;

import dagger.internal.Factory;

public final class PaymentSettlementPresenter_Factory implements Factory<PaymentSettlementPresenter> {
  private static final PaymentSettlementPresenter_Factory INSTANCE =
      new PaymentSettlementPresenter_Factory();

  @Override
  public PaymentSettlementPresenter get() {
    return provideInstance();
  }

  public static PaymentSettlementPresenter provideInstance() {
    return new PaymentSettlementPresenter();
  }

  public static PaymentSettlementPresenter_Factory create() {
    return INSTANCE;
  }

  public static PaymentSettlementPresenter newPaymentSettlementPresenter() {
    return new PaymentSettlementPresenter();
  }
}
