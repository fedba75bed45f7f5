/*
 * Supplies TransferEditPresenter instances for dependency injection. The presenter takes no
 * arguments, so one shared factory, returned by create(), builds a new presenter on each get(),
 * and nothing is cached.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.edit;

import dagger.internal.Factory;

public final class TransferEditPresenter_Factory implements Factory<TransferEditPresenter> {
  private static final TransferEditPresenter_Factory INSTANCE = new TransferEditPresenter_Factory();

  @Override
  public TransferEditPresenter get() {
    return provideInstance();
  }

  public static TransferEditPresenter provideInstance() {
    return new TransferEditPresenter();
  }

  public static TransferEditPresenter_Factory create() {
    return INSTANCE;
  }

  public static TransferEditPresenter newTransferEditPresenter() {
    return new TransferEditPresenter();
  }
}
