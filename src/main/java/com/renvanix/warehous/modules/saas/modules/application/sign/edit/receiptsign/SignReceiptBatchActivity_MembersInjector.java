/*
 * Injects SignReceiptBatchActivity by taking a presenter from the provider and storing it through
 * BaseUpLoadActivity_MembersInjector. This is where the presenter field checked in onCreate gets
 * its value.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.receiptsign;

import com.renvanix.warehous.modules.saas.base.BaseUpLoadActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignReceiptBatchActivity_MembersInjector implements MembersInjector<SignReceiptBatchActivity> {
    private final Provider<SignReceiptBatchPresenter> presenterProvider;

    public SignReceiptBatchActivity_MembersInjector(Provider<SignReceiptBatchPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignReceiptBatchActivity> create(Provider<SignReceiptBatchPresenter> presenterProvider) {
        return new SignReceiptBatchActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SignReceiptBatchActivity instance) {
        // Each injection asks the provider once, so whether activities share a presenter depends
        // on what the provider returns.
        BaseUpLoadActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
