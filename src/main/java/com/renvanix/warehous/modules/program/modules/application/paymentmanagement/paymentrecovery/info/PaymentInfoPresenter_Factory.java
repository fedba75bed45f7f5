/*
 * Supplies PaymentInfoPresenter objects. get, provideInstance and newPaymentInfoPresenter each
 * build a new one with no dependencies, while create returns one shared factory held in a nested
 * class and built on first use.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info;

import dagger.internal.Factory;

public final class PaymentInfoPresenter_Factory implements Factory<PaymentInfoPresenter> {

    @Override
    public PaymentInfoPresenter get() {
        return provideInstance();
    }

    public static PaymentInfoPresenter provideInstance() {
        return new PaymentInfoPresenter();
    }

    public static PaymentInfoPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PaymentInfoPresenter newPaymentInfoPresenter() {
        return new PaymentInfoPresenter();
    }

    private static final class InstanceHolder {
        private static final PaymentInfoPresenter_Factory INSTANCE = new PaymentInfoPresenter_Factory();
    }
}
