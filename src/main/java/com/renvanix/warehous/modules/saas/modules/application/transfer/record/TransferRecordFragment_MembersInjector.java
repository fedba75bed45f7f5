/*
 * Injects the presenter into a TransferRecordFragment by asking the provider for a value on each
 * injectMembers call and handing the field assignment to BaseFragment_MembersInjector.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.record;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferRecordFragment_MembersInjector implements MembersInjector<TransferRecordFragment> {
  private final Provider<TransferRecordPresenter> presenterProvider;

  public TransferRecordFragment_MembersInjector(Provider<TransferRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransferRecordFragment> create(
      Provider<TransferRecordPresenter> presenterProvider) {
    return new TransferRecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransferRecordFragment instance) {
    // Whether this is a new presenter or a shared one depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
