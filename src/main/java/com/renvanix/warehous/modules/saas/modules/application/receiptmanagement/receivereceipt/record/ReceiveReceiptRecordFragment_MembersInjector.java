/*
 * Dagger member injector for ReceiveReceiptRecordFragment. On each injectMembers call it takes a
 * presenter from the provider and hands it to BaseFragment_MembersInjector.injectPresenter, which
 * sets the fragment's presenter field used in onFragmentViewCreated.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.record;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiveReceiptRecordFragment_MembersInjector implements MembersInjector<ReceiveReceiptRecordFragment> {
  private final Provider<ReceiveReceiptRecordPresenter> presenterProvider;

  public ReceiveReceiptRecordFragment_MembersInjector(
      Provider<ReceiveReceiptRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReceiveReceiptRecordFragment> create(
      Provider<ReceiveReceiptRecordPresenter> presenterProvider) {
    return new ReceiveReceiptRecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReceiveReceiptRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
