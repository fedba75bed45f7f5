/*
 * Dagger factory for PaymentSettlementStockPresenter. The presenter has no dependencies, so
 * create() returns one shared stateless factory, while get(), provideInstance() and
 * newPaymentSettlementStockPresenter() each build a new presenter on every call.
 */
package com.renvanix.warehous.modules.program.modules.finance.paymentsettlement.stock;

import dagger.internal.Factory;

public final class PaymentSettlementStockPresenter_Factory
    implements Factory<PaymentSettlementStockPresenter> {
  private static final PaymentSettlementStockPresenter_Factory INSTANCE = new PaymentSettlementStockPresenter_Factory();

  @Override
  public PaymentSettlementStockPresenter get() {
    return provideInstance();
  }

  public static PaymentSettlementStockPresenter provideInstance() {
    return new PaymentSettlementStockPresenter();
  }

  public static PaymentSettlementStockPresenter_Factory create() {
    return INSTANCE;
  }

  public static PaymentSettlementStockPresenter newPaymentSettlementStockPresenter() {
    return new PaymentSettlementStockPresenter();
  }
}
