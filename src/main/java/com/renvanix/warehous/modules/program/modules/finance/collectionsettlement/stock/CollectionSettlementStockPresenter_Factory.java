/*
 * Supplies presenters for Dagger: the one shared factory returned by create() builds a new
 * CollectionSettlementStockPresenter on every get(), as do both static helpers, since the
 * presenter has nothing to inject.
 */
package com.renvanix.warehous.modules.program.modules.finance.collectionsettlement.stock;

import dagger.internal.Factory;

public final class CollectionSettlementStockPresenter_Factory implements Factory<CollectionSettlementStockPresenter> {
  private static final CollectionSettlementStockPresenter_Factory INSTANCE = new CollectionSettlementStockPresenter_Factory();

  @Override
  public CollectionSettlementStockPresenter get() {
    return provideInstance();
  }

  public static CollectionSettlementStockPresenter provideInstance() {
    return new CollectionSettlementStockPresenter();
  }

  public static CollectionSettlementStockPresenter_Factory create() {
    return INSTANCE;
  }

  public static CollectionSettlementStockPresenter newCollectionSettlementStockPresenter() {
    return new CollectionSettlementStockPresenter();
  }
}
