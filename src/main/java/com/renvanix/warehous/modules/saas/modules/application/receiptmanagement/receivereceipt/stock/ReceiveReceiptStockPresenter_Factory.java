/*
 * Supplies ReceiveReceiptStockPresenter instances for dependency injection through one shared
 * factory; each call to get, provideInstance or newReceiveReceiptStockPresenter builds a new
 * presenter with no arguments.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.stock;

import dagger.internal.Factory;

public final class ReceiveReceiptStockPresenter_Factory
    implements Factory<ReceiveReceiptStockPresenter> {
  /**
   * A single stateless factory serves every request, since building a presenter needs no inputs.
   */
  private static final ReceiveReceiptStockPresenter_Factory INSTANCE =
      new ReceiveReceiptStockPresenter_Factory();

  @Override
  public ReceiveReceiptStockPresenter get() {
    return provideInstance();
  }

  public static ReceiveReceiptStockPresenter provideInstance() {
    return new ReceiveReceiptStockPresenter();
  }

  public static ReceiveReceiptStockPresenter_Factory create() {
    return INSTANCE;
  }

  public static ReceiveReceiptStockPresenter newReceiveReceiptStockPresenter() {
    return new ReceiveReceiptStockPresenter();
  }
}
