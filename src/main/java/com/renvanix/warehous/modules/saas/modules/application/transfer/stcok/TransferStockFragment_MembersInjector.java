/*
 * Fills in the presenter of a TransferStockFragment. The injector keeps a Provider of
 * TransferStockPresenter, and each injectMembers call takes a value from it and passes it, with
 * the fragment, to BaseFragment_MembersInjector.injectPresenter; create is a static shortcut for
 * the constructor.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.stcok;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferStockFragment_MembersInjector implements MembersInjector<TransferStockFragment> {
  private final Provider<TransferStockPresenter> presenterProvider;

  public TransferStockFragment_MembersInjector(Provider<TransferStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransferStockFragment> create(Provider<TransferStockPresenter> presenterProvider) {
    return new TransferStockFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransferStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
