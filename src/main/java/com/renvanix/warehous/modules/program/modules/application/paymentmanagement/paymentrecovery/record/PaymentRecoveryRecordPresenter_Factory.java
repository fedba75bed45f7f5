/*
 * Creates PaymentRecoveryRecordPresenter instances for Dagger, with no dependencies, returning a
 * new presenter from every get call.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.record;

import dagger.internal.Factory;

public final class PaymentRecoveryRecordPresenter_Factory implements
        Factory<PaymentRecoveryRecordPresenter> {
  /**
   * One shared factory is enough because it holds no state.
   */
  private static final PaymentRecoveryRecordPresenter_Factory INSTANCE = new PaymentRecoveryRecordPresenter_Factory();

  @Override
  public PaymentRecoveryRecordPresenter get() {
    return provideInstance();
  }

  public static PaymentRecoveryRecordPresenter provideInstance() {
    return new PaymentRecoveryRecordPresenter();
  }

  public static PaymentRecoveryRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static PaymentRecoveryRecordPresenter newPaymentRecoveryRecordPresenter() {
    return new PaymentRecoveryRecordPresenter();
  }
}
