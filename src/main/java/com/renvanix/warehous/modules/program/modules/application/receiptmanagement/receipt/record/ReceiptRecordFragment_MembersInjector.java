/*
 * Supplies a ReceiptRecordFragment with its presenter for the dependency-injection library. It
 * keeps a provider, and each injectMembers call takes one presenter from it and passes it to the
 * base-fragment injector, which stores it on the fragment.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.record;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptRecordFragment_MembersInjector implements MembersInjector<ReceiptRecordFragment> {
  private final Provider<ReceiptRecordPresenter> presenterProvider;

  public ReceiptRecordFragment_MembersInjector(Provider<ReceiptRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReceiptRecordFragment> create(
      Provider<ReceiptRecordPresenter> presenterProvider) {
    return new ReceiptRecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReceiptRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
