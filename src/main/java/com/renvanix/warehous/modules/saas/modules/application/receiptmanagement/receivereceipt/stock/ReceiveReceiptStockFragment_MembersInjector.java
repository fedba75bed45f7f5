/*
 * Implements Dagger's MembersInjector for the stock fragment. It keeps a presenter provider, and
 * on each injectMembers call it takes one presenter from it and hands it to the base fragment's
 * injection helper; create is a static factory matching the constructor.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.stock;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiveReceiptStockFragment_MembersInjector implements MembersInjector<ReceiveReceiptStockFragment> {
    private final Provider<ReceiveReceiptStockPresenter> presenterProvider;

    public ReceiveReceiptStockFragment_MembersInjector(Provider<ReceiveReceiptStockPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReceiveReceiptStockFragment> create(Provider<ReceiveReceiptStockPresenter> presenterProvider) {
        return new ReceiveReceiptStockFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ReceiveReceiptStockFragment instance) {
        // Whether each call gets a new or shared presenter depends on the provider's binding.
        BaseFragment_MembersInjector.injectPresenter(instance, this.presenterProvider.get());
    }
}
