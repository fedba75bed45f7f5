/*
 * Supplies TransferStockPresenter instances to Dagger; every call to get, provideInstance or
 * newTransferStockPresenter builds a new presenter with no dependencies.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.stock;

import dagger.internal.Factory;

public final class TransferStockPresenter_Factory implements Factory<TransferStockPresenter> {
  /**
   * One shared factory is enough because it holds no state.
   */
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
