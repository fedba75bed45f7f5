/*
 * Supplies a PaymentRecoveryRecordFragment with its presenter through Dagger. Each injectMembers
 * call asks the provider for a presenter and hands it to the base fragment injector, which stores
 * it in the inherited presenter field.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.record;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentRecoveryRecordFragment_MembersInjector implements
        MembersInjector<PaymentRecoveryRecordFragment> {
  private final Provider<PaymentRecoveryRecordPresenter> presenterProvider;

  public PaymentRecoveryRecordFragment_MembersInjector(
      Provider<PaymentRecoveryRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentRecoveryRecordFragment> create(
      Provider<PaymentRecoveryRecordPresenter> presenterProvider) {
    return new PaymentRecoveryRecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentRecoveryRecordFragment instance) {
    // The presenter comes from the provider on each call. With the factory shown, that means a new
    // instance each time.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
