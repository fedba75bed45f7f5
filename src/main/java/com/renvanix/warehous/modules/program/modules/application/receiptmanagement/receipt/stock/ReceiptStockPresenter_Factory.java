/*
 * Dagger factory for ReceiptStockPresenter. get and newReceiptStockPresenter each build a new
 * presenter, while create always returns one shared factory, which holds no state.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.stock;

import dagger.internal.Factory;

public final class ReceiptStockPresenter_Factory implements Factory<ReceiptStockPresenter> {
  private static final ReceiptStockPresenter_Factory INSTANCE = new ReceiptStockPresenter_Factory();

  @Override
  public ReceiptStockPresenter get() {
    return provideInstance();
  }

  public static ReceiptStockPresenter provideInstance() {
    return new ReceiptStockPresenter();
  }

  public static ReceiptStockPresenter_Factory create() {
    return INSTANCE;
  }

  public static ReceiptStockPresenter newReceiptStockPresenter() {
    return new ReceiptStockPresenter();
  }
}
