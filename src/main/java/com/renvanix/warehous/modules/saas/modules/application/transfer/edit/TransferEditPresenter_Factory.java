/*
 * Supplies TransferEditPresenter instances for dependency injection; the factory is one shared
 * instance since the presenter needs no dependencies, while get, provideInstance and
 * newTransferEditPresenter each construct a new presenter.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.edit;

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
