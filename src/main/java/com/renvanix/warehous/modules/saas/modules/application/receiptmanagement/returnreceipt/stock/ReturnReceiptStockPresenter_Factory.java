/*
 * Supplies ReturnReceiptStockPresenter instances for Dagger: create returns one shared factory
 * with no state, and get, provideInstance and newReturnReceiptStockPresenter each build a new
 * presenter through its no-argument constructor.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.stock;

import dagger.internal.Factory;

public final class ReturnReceiptStockPresenter_Factory implements Factory<ReturnReceiptStockPresenter> {
  private static final ReturnReceiptStockPresenter_Factory INSTANCE = new ReturnReceiptStockPresenter_Factory();

  @Override
  public ReturnReceiptStockPresenter get() {
    return provideInstance();
  }

  public static ReturnReceiptStockPresenter provideInstance() {
    return new ReturnReceiptStockPresenter();
  }

  public static ReturnReceiptStockPresenter_Factory create() {
    return INSTANCE;
  }

  public static ReturnReceiptStockPresenter newReturnReceiptStockPresenter() {
    return new ReturnReceiptStockPresenter();
  }
}
