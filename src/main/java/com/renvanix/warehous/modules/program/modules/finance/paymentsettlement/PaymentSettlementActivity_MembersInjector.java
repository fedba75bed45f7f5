/*
 * Injects the activity's presenter. On each injectMembers call it pulls a presenter from the held
 * Provider and hands it to BaseActivity_MembersInjector.injectPresenter. create is a static
 * factory that gives the same result as the constructor.
 */
package com.renvanix.warehous.modules.program.modules.finance.paymentsettlement;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSettlementActivity_MembersInjector implements MembersInjector<PaymentSettlementActivity> {
  private final Provider<PaymentSettlementPresenter> presenterProvider;

  public PaymentSettlementActivity_MembersInjector(
      Provider<PaymentSettlementPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentSettlementActivity> create(
      Provider<PaymentSettlementPresenter> presenterProvider) {
    return new PaymentSettlementActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentSettlementActivity instance) {
    // Provider.get runs once per injection, so whether instances are shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
