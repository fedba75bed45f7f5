/*
 * Supplies BatchPrinterPresenter instances to the injector. get, provideInstance and
 * newBatchPrinterPresenter each build a new presenter, while create always returns the one shared
 * factory.
 */
package com.renvanix.warehous.modules.program.modules.application.batchprinter;

import dagger.internal.Factory;

public final class BatchPrinterPresenter_Factory implements Factory<BatchPrinterPresenter> {
  /**
   * The factory holds no state, so this single static instance serves every caller.
   */
  private static final BatchPrinterPresenter_Factory INSTANCE = new BatchPrinterPresenter_Factory();

  @Override
  public BatchPrinterPresenter get() {
    return provideInstance();
  }

  public static BatchPrinterPresenter provideInstance() {
    return new BatchPrinterPresenter();
  }

  public static BatchPrinterPresenter_Factory create() {
    return INSTANCE;
  }

  public static BatchPrinterPresenter newBatchPrinterPresenter() {
    return new BatchPrinterPresenter();
  }
}
