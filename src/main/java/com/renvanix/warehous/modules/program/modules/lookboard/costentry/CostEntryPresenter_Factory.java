/*
 * Creates presenters for dependency injection: create returns one shared factory, while get,
 * provideInstance and newCostEntryPresenter each build a new CostEntryPresenter.
 */
package com.renvanix.warehous.modules.program.modules.lookboard.costentry;

import dagger.internal.Factory;

public final class CostEntryPresenter_Factory implements Factory<CostEntryPresenter> {
  private static final CostEntryPresenter_Factory INSTANCE = new CostEntryPresenter_Factory();

  @Override
  public CostEntryPresenter get() {
    return provideInstance();
  }

  public static CostEntryPresenter provideInstance() {
    return new CostEntryPresenter();
  }

  public static CostEntryPresenter_Factory create() {
    return INSTANCE;
  }

  public static CostEntryPresenter newCostEntryPresenter() {
    return new CostEntryPresenter();
  }
}
