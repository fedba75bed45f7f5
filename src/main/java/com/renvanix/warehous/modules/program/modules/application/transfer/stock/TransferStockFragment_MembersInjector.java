/*
 * Dagger members injector for TransferStockFragment. It keeps a provider of
 * TransferStockPresenter, and each injectMembers call takes one presenter from that provider and
 * hands it to the base fragment's injector, which sets it on the given fragment. Whether calls
 * share one presenter depends on the provider passed in.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.stock;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferStockFragment_MembersInjector implements MembersInjector<TransferStockFragment> {
  private final Provider<TransferStockPresenter> presenterProvider;

  public TransferStockFragment_MembersInjector(Provider<TransferStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransferStockFragment> create(
      Provider<TransferStockPresenter> presenterProvider) {
    return new TransferStockFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransferStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
