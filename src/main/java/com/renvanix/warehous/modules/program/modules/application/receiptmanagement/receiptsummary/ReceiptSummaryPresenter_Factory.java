/*
 * Supplies ReceiptSummaryPresenter instances for injection, with each get call building a new
 * presenter through its no-argument constructor. The factory itself is one shared instance.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receiptsummary;

import dagger.internal.Factory;

/**
 * 回单汇总
 *
 */
public final class ReceiptSummaryPresenter_Factory implements Factory<ReceiptSummaryPresenter> {
  /**
   * The factory holds no state, so create can always return this one instance.
   */
  private static final ReceiptSummaryPresenter_Factory INSTANCE =
      new ReceiptSummaryPresenter_Factory();

  @Override
  public ReceiptSummaryPresenter get() {
    return provideInstance();
  }

  public static ReceiptSummaryPresenter provideInstance() {
    return new ReceiptSummaryPresenter();
  }

  public static ReceiptSummaryPresenter_Factory create() {
    return INSTANCE;
  }

  public static ReceiptSummaryPresenter newReceiptSummaryPresenter() {
    return new ReceiptSummaryPresenter();
  }
}
