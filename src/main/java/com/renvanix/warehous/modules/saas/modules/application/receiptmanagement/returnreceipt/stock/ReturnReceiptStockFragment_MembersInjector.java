/*
 * Sets a ReturnReceiptStockFragment's presenter from a Dagger provider, passing the field write to
 * the base fragment's injector.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.stock;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnReceiptStockFragment_MembersInjector implements MembersInjector<ReturnReceiptStockFragment> {
    public ReturnReceiptStockFragment_MembersInjector(Provider<ReturnReceiptStockPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReturnReceiptStockFragment> create(Provider<ReturnReceiptStockPresenter> presenterProvider) {
        return new ReturnReceiptStockFragment_MembersInjector(presenterProvider);
    }

    private final Provider<ReturnReceiptStockPresenter> presenterProvider;

    @Override
    public void injectMembers(ReturnReceiptStockFragment instance) {
        // get runs once per injection, so whether fragments share a presenter depends on the
        // provider's scope.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
