/*
 * Injects a BatchPrinterActivity by taking a presenter from the provider and passing it to the
 * base activity's injector, which fills the presenter field the activity inherits.
 */
package com.renvanix.warehous.modules.program.modules.application.batchprinter;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchPrinterActivity_MembersInjector implements MembersInjector<BatchPrinterActivity> {
  private final Provider<BatchPrinterPresenter> presenterProvider;

  public BatchPrinterActivity_MembersInjector(Provider<BatchPrinterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BatchPrinterActivity> create(
      Provider<BatchPrinterPresenter> presenterProvider) {
    return new BatchPrinterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BatchPrinterActivity instance) {
    // The provider is queried on every injection, and whether it returns the same presenter each
    // time depends on how that provider was built.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
