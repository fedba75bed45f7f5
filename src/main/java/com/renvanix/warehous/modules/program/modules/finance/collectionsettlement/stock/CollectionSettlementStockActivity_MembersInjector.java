/*
 * Gives the stock screen its presenter through the base activity's injection helper. The provider
 * is kept from construction and asked for one presenter on each injectMembers call, so whether
 * instances are shared depends on that provider.
 */
package com.renvanix.warehous.modules.program.modules.finance.collectionsettlement.stock;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionSettlementStockActivity_MembersInjector implements MembersInjector<CollectionSettlementStockActivity> {
  private final Provider<CollectionSettlementStockPresenter> presenterProvider;

  public CollectionSettlementStockActivity_MembersInjector(
      Provider<CollectionSettlementStockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollectionSettlementStockActivity> create(
      Provider<CollectionSettlementStockPresenter> presenterProvider) {
    return new CollectionSettlementStockActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CollectionSettlementStockActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
