/*
 * Injects a FactoryReceiptStockFragment with its presenter: it keeps the given Provider and, on
 * each injectMembers call, takes a presenter from it and sets it through
 * BaseFragment_MembersInjector.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.stock;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FactoryReceiptStockFragment_MembersInjector
    implements MembersInjector<FactoryReceiptStockFragment> {
  private final Provider<FactoryReceiptStockPresenter> presenterProvider;

  public FactoryReceiptStockFragment_MembersInjector(
      Provider<FactoryReceiptStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FactoryReceiptStockFragment> create(
      Provider<FactoryReceiptStockPresenter> presenterProvider) {
    return new FactoryReceiptStockFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FactoryReceiptStockFragment instance) {
    // A presenter is requested for every injected instance, so whether instances are shared
    // depends on the provider.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
