/*
 * Fills a TransferRecordFragment's presenter from a provider. injectMembers takes one presenter
 * from presenterProvider on each call and passes it to
 * BaseFragment_MembersInjector.injectPresenter, which performs the assignment on the fragment.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.record;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferRecordFragment_MembersInjector
    implements MembersInjector<TransferRecordFragment> {
  private final Provider<TransferRecordPresenter> presenterProvider;

  public TransferRecordFragment_MembersInjector(
      Provider<TransferRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransferRecordFragment> create(
      Provider<TransferRecordPresenter> presenterProvider) {
    return new TransferRecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransferRecordFragment instance) {
    // Whether get() returns a new presenter or a shared one depends on how the provider is bound.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
