/*
 * Supplies BillPresenter instances for Dagger: get, provideInstance and newBillPresenter each
 * build a new presenter with no dependencies, while create returns one shared factory instance
 * that holds no state.
 */
package com.renvanix.warehous.modules.program.modules.application.bill;

import dagger.internal.Factory;

public final class BillPresenter_Factory implements Factory<BillPresenter> {
  private static final BillPresenter_Factory INSTANCE = new BillPresenter_Factory();

  @Override
  public BillPresenter get() {
    return provideInstance();
  }

  public static BillPresenter provideInstance() {
    return new BillPresenter();
  }

  public static BillPresenter_Factory create() {
    return INSTANCE;
  }

  public static BillPresenter newBillPresenter() {
    return new BillPresenter();
  }
}
