/*
 * Dagger factory for TransferRecordPresenter: create() always hands out one shared factory, while
 * get() and both static methods build a new presenter through its no-argument constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.record;

import dagger.internal.Factory;

public final class TransferRecordPresenter_Factory implements Factory<TransferRecordPresenter> {
  private static final TransferRecordPresenter_Factory INSTANCE = new TransferRecordPresenter_Factory();

  @Override
  public TransferRecordPresenter get() {
    return provideInstance();
  }

  public static TransferRecordPresenter provideInstance() {
    return new TransferRecordPresenter();
  }

  public static TransferRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static TransferRecordPresenter newTransferRecordPresenter() {
    return new TransferRecordPresenter();
  }
}
