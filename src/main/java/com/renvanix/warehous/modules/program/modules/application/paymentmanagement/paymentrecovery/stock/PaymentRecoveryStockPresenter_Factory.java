/*
 * Dagger factory for the presenter, which takes no dependencies. create returns one shared factory
 * instance, while get, provideInstance and newPaymentRecoveryStockPresenter each construct a new
 * presenter on every call.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.stock;

import dagger.internal.Factory;

public final class PaymentRecoveryStockPresenter_Factory
        implements Factory<PaymentRecoveryStockPresenter> {
    private static final PaymentRecoveryStockPresenter_Factory INSTANCE =
            new PaymentRecoveryStockPresenter_Factory();

    @Override
    public PaymentRecoveryStockPresenter get() {
        return provideInstance();
    }

    public static PaymentRecoveryStockPresenter provideInstance() {
        return new PaymentRecoveryStockPresenter();
    }

    public static PaymentRecoveryStockPresenter_Factory create() {
        return INSTANCE;
    }

    public static PaymentRecoveryStockPresenter newPaymentRecoveryStockPresenter() {
        return new PaymentRecoveryStockPresenter();
    }
}
