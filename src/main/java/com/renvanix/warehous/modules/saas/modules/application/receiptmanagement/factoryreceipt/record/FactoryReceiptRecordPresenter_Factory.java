/*
 * Dagger factory for the record presenter. get, provideInstance and
 * newFactoryReceiptRecordPresenter each build a new presenter with the no-argument constructor.
 * create always returns one shared factory instance.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.record;

import dagger.internal.Factory;

public final class FactoryReceiptRecordPresenter_Factory implements Factory<FactoryReceiptRecordPresenter> {
  /**
   * The factory has no state, so a single static instance serves every caller of create.
   */
  private static final FactoryReceiptRecordPresenter_Factory INSTANCE = new FactoryReceiptRecordPresenter_Factory();

  @Override
  public FactoryReceiptRecordPresenter get() {
    return provideInstance();
  }

  public static FactoryReceiptRecordPresenter provideInstance() {
    return new FactoryReceiptRecordPresenter();
  }

  public static FactoryReceiptRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static FactoryReceiptRecordPresenter newFactoryReceiptRecordPresenter() {
    return new FactoryReceiptRecordPresenter();
  }
}
