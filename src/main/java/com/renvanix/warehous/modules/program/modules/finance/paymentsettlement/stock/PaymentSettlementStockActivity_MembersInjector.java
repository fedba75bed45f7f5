/*
 * Dagger members injector for the stock settlement screen. It keeps the presenter provider given
 * at construction and, on each injectMembers call, takes one presenter from it and passes it to
 * the base activity's presenter injection.
 */
package com.renvanix.warehous.modules.program.modules.finance.paymentsettlement.stock;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSettlementStockActivity_MembersInjector
    implements MembersInjector<PaymentSettlementStockActivity> {
  private final Provider<PaymentSettlementStockPresenter> presenterProvider;

  public PaymentSettlementStockActivity_MembersInjector(
      Provider<PaymentSettlementStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentSettlementStockActivity> create(
      Provider<PaymentSettlementStockPresenter> presenterProvider) {
    return new PaymentSettlementStockActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentSettlementStockActivity instance) {
    // The provider is asked again on every injection, so whether activities share a presenter
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
