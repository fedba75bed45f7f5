/*
 * Supplies the PaymentInfoPresenter to a PaymentRecoveryInfoFragment through the Dagger
 * MembersInjector interface. The injector is built around a Provider. Each injectMembers call
 * takes one presenter from that provider and passes it to the base fragment injector, which sets
 * it on the instance.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentRecoveryInfoFragment_MembersInjector implements MembersInjector<PaymentRecoveryInfoFragment> {
  private final Provider<PaymentInfoPresenter> presenterProvider;

  public PaymentRecoveryInfoFragment_MembersInjector(Provider<PaymentInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentRecoveryInfoFragment> create(Provider<PaymentInfoPresenter> presenterProvider) {
    return new PaymentRecoveryInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentRecoveryInfoFragment instance) {
    // A fresh get() is made on every call, so whether two fragments share a presenter depends on
    // the provider's scope.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
