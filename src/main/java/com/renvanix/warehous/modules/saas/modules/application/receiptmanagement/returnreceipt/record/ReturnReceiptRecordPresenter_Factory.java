/*
 * Supplies ReturnReceiptRecordPresenter instances for injection. A single shared INSTANCE serves
 * as the factory, and get and both static creators build a new presenter through the no-argument
 * constructor.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.record;

import dagger.internal.Factory;

public final class ReturnReceiptRecordPresenter_Factory implements Factory<ReturnReceiptRecordPresenter> {
    /**
     * The factory holds no state, so one shared instance serves every caller.
     */
    private static final ReturnReceiptRecordPresenter_Factory INSTANCE = new ReturnReceiptRecordPresenter_Factory();

    @Override
    public ReturnReceiptRecordPresenter get() {
        return provideInstance();
    }

    public static ReturnReceiptRecordPresenter provideInstance() {
        return new ReturnReceiptRecordPresenter();
    }

    public static ReturnReceiptRecordPresenter_Factory create() {
        return INSTANCE;
    }

    public static ReturnReceiptRecordPresenter newReturnReceiptRecordPresenter() {
        return new ReturnReceiptRecordPresenter();
    }
}
