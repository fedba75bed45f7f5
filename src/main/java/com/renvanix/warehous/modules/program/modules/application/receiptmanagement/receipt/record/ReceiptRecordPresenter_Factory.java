/*
 * Builds ReceiptRecordPresenter objects for the injection library. The factory is one shared
 * instance returned by create, and get, provideInstance and newReceiptRecordPresenter each return
 * a new presenter, since the constructor takes no arguments.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.record;

import dagger.internal.Factory;

public final class ReceiptRecordPresenter_Factory implements Factory<ReceiptRecordPresenter> {
  private static final ReceiptRecordPresenter_Factory INSTANCE = new ReceiptRecordPresenter_Factory();

  @Override
  public ReceiptRecordPresenter get() {
    return provideInstance();
  }

  public static ReceiptRecordPresenter provideInstance() {
    return new ReceiptRecordPresenter();
  }

  public static ReceiptRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static ReceiptRecordPresenter newReceiptRecordPresenter() {
    return new ReceiptRecordPresenter();
  }
}
