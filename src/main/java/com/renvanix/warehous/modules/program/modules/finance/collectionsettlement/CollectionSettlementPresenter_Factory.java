/*
 * Lets Dagger build CollectionSettlementPresenter, which needs no dependencies, so every path ends
 * in its no-argument constructor. One shared factory instance serves all callers, while get()
 * builds a new presenter on each call.
 */
package com.renvanix.warehous.modules.program.modules.finance.collectionsettlement;

import dagger.internal.Factory;

public final class CollectionSettlementPresenter_Factory implements Factory<CollectionSettlementPresenter> {
  private static final CollectionSettlementPresenter_Factory INSTANCE =
      new CollectionSettlementPresenter_Factory();

  @Override
  public CollectionSettlementPresenter get() {
    return provideInstance();
  }

  public static CollectionSettlementPresenter provideInstance() {
    return new CollectionSettlementPresenter();
  }

  public static CollectionSettlementPresenter_Factory create() {
    return INSTANCE;
  }

  public static CollectionSettlementPresenter newCollectionSettlementPresenter() {
    return new CollectionSettlementPresenter();
  }
}
