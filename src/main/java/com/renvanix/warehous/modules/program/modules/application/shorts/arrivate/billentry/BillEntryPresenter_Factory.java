/*
 * Dagger factory for BillEntryPresenter. One static factory instance is shared, and each of get,
 * provideInstance and newBillEntryPresenter builds a new presenter with the no-argument
 * constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.billentry;

import dagger.internal.Factory;

public final class BillEntryPresenter_Factory implements Factory<BillEntryPresenter> {
  private static final BillEntryPresenter_Factory INSTANCE = new BillEntryPresenter_Factory();

  @Override
  public BillEntryPresenter get() {
    return provideInstance();
  }

  public static BillEntryPresenter provideInstance() {
    return new BillEntryPresenter();
  }

  public static BillEntryPresenter_Factory create() {
    return INSTANCE;
  }

  public static BillEntryPresenter newBillEntryPresenter() {
    return new BillEntryPresenter();
  }
}
