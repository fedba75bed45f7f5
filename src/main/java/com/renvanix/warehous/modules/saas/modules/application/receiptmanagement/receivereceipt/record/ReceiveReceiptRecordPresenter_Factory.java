/*
 * Dagger factory for ReceiveReceiptRecordPresenter. The presenter constructor takes no arguments,
 * so create hands out one shared factory, and get, provideInstance and
 * newReceiveReceiptRecordPresenter each return a new presenter on every call.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.record;

import dagger.internal.Factory;

public final class ReceiveReceiptRecordPresenter_Factory implements Factory<ReceiveReceiptRecordPresenter> {
  private static final ReceiveReceiptRecordPresenter_Factory INSTANCE = new ReceiveReceiptRecordPresenter_Factory();

  @Override
  public ReceiveReceiptRecordPresenter get() {
    return provideInstance();
  }

  public static ReceiveReceiptRecordPresenter provideInstance() {
    return new ReceiveReceiptRecordPresenter();
  }

  public static ReceiveReceiptRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static ReceiveReceiptRecordPresenter newReceiveReceiptRecordPresenter() {
    return new ReceiveReceiptRecordPresenter();
  }
}
