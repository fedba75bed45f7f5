/*
 * Dagger Factory for TransferPresenter. create returns a single shared factory, while get,
 * provideInstance and newTransferPresenter each construct a fresh presenter, so callers never
 * share an instance.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer;

import dagger.internal.Factory;

public final class TransferPresenter_Factory implements Factory<TransferPresenter> {
  private static final TransferPresenter_Factory INSTANCE = new TransferPresenter_Factory();

  @Override
  public TransferPresenter get() {
    return provideInstance();
  }

  public static TransferPresenter provideInstance() {
    return new TransferPresenter();
  }

  public static TransferPresenter_Factory create() {
    return INSTANCE;
  }

  public static TransferPresenter newTransferPresenter() {
    return new TransferPresenter();
  }
}
