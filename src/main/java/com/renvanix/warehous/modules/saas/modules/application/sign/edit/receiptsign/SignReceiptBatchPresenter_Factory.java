/*
 * Dagger factory for SignReceiptBatchPresenter. Every path calls the no-argument constructor, so
 * get(), provideInstance and newSignReceiptBatchPresenter each return a new presenter, while
 * create() always returns the one shared factory.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.receiptsign;

import dagger.internal.Factory;

public final class SignReceiptBatchPresenter_Factory implements Factory<SignReceiptBatchPresenter> {
    private static final SignReceiptBatchPresenter_Factory INSTANCE = new SignReceiptBatchPresenter_Factory();

    @Override
    public SignReceiptBatchPresenter get() {
        return provideInstance();
    }

    public static SignReceiptBatchPresenter provideInstance() {
        return new SignReceiptBatchPresenter();
    }

    public static SignReceiptBatchPresenter_Factory create() {
        return INSTANCE;
    }

    public static SignReceiptBatchPresenter newSignReceiptBatchPresenter() {
        return new SignReceiptBatchPresenter();
    }
}
