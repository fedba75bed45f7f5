/*
 * Fills the fragment's presenter field with a value taken from the provider each time it runs. The
 * field write itself goes through BaseFragment_MembersInjector.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.record;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnReceiptRecordFragment_MembersInjector implements MembersInjector<ReturnReceiptRecordFragment> {
    private final Provider<ReturnReceiptRecordPresenter> presenterProvider;

    public ReturnReceiptRecordFragment_MembersInjector(Provider<ReturnReceiptRecordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReturnReceiptRecordFragment> create(Provider<ReturnReceiptRecordPresenter> presenterProvider) {
        return new ReturnReceiptRecordFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ReturnReceiptRecordFragment instance) {
        // Takes one value from the provider per injection and stores it as the fragment's
        // presenter.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
