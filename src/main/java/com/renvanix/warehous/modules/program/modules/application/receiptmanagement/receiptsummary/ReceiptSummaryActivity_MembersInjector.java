/*
 * Injects a ReceiptSummaryActivity by taking a presenter from the held Provider and passing it,
 * together with the activity, to BaseActivity_MembersInjector.injectPresenter. Whether each call
 * gets a new or a shared presenter depends on that provider.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receiptsummary;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 回单汇总
 *
 */
public final class ReceiptSummaryActivity_MembersInjector implements MembersInjector<ReceiptSummaryActivity> {
  private final Provider<ReceiptSummaryPresenter> presenterProvider;

  public ReceiptSummaryActivity_MembersInjector(Provider<ReceiptSummaryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReceiptSummaryActivity> create(
      Provider<ReceiptSummaryPresenter> presenterProvider) {
    return new ReceiptSummaryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReceiptSummaryActivity instance) {
    // A presenter is requested again on every injectMembers call.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
