/*
 * Dagger factory for TransferStockPresenter: the presenter needs no dependencies, so create always
 * returns one shared INSTANCE, while get, provideInstance and newTransferStockPresenter each build
 * a new presenter on every call.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.stcok;

import dagger.internal.Factory;

public final class TransferStockPresenter_Factory implements Factory<TransferStockPresenter> {
  private static final TransferStockPresenter_Factory INSTANCE = new TransferStockPresenter_Factory();

  @Override
  public TransferStockPresenter get() {
    return provideInstance();
  }

  public static TransferStockPresenter provideInstance() {
    return new TransferStockPresenter();
  }

  public static TransferStockPresenter_Factory create() {
    return INSTANCE;
  }

  public static TransferStockPresenter newTransferStockPresenter() {
    return new TransferStockPresenter();
  }
}
