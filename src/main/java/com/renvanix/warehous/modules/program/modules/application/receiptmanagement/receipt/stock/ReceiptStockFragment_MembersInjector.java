/*
 * Injects the presenter into the fragment. It holds a ReceiptStockPresenter provider, and on each
 * injectMembers it takes one presenter from that provider and passes it to the base fragment's
 * presenter injection. create builds an injector around a given provider.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.stock;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptStockFragment_MembersInjector implements MembersInjector<ReceiptStockFragment> {
  private final Provider<ReceiptStockPresenter> presenterProvider;

  public ReceiptStockFragment_MembersInjector(Provider<ReceiptStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReceiptStockFragment> create(
      Provider<ReceiptStockPresenter> presenterProvider) {
    return new ReceiptStockFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReceiptStockFragment instance) {
    // Whether get returns a new presenter each time depends on the provider's scope.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
