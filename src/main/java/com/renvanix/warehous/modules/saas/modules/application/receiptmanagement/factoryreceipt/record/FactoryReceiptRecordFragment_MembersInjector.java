/*
 * Dagger members injector for the receipt-record fragment. Each injectMembers call takes a
 * presenter from the provider and stores it on the fragment through the base fragment's
 * injectPresenter.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.record;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FactoryReceiptRecordFragment_MembersInjector implements MembersInjector<FactoryReceiptRecordFragment> {
  private final Provider<FactoryReceiptRecordPresenter> presenterProvider;

  public FactoryReceiptRecordFragment_MembersInjector(
      Provider<FactoryReceiptRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FactoryReceiptRecordFragment> create(
      Provider<FactoryReceiptRecordPresenter> presenterProvider) {
    return new FactoryReceiptRecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FactoryReceiptRecordFragment instance) {
    // This is the only member injected here. The fragment's own code reads it as presenter after
    // onAttach.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
