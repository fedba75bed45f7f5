/*
 * Dagger factory for TransferRecordPresenter: the presenter needs no dependencies, so create
 * always returns one shared INSTANCE, while get, provideInstance and newTransferRecordPresenter
 * each build a new presenter on every call.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.record;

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
