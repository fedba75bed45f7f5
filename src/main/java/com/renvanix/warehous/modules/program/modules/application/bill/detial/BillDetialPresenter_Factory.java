/*
 * Supplies BillDetialPresenter to Dagger. create() returns the one shared stateless factory, while
 * get() and both static helpers each build a new presenter through its no-argument constructor, so
 * no instance is cached.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial;

import dagger.internal.Factory;

public final class BillDetialPresenter_Factory implements Factory<BillDetialPresenter> {
  private static final BillDetialPresenter_Factory INSTANCE = new BillDetialPresenter_Factory();

  @Override
  public BillDetialPresenter get() {
    return provideInstance();
  }

  public static BillDetialPresenter provideInstance() {
    return new BillDetialPresenter();
  }

  public static BillDetialPresenter_Factory create() {
    return INSTANCE;
  }

  public static BillDetialPresenter newBillDetialPresenter() {
    return new BillDetialPresenter();
  }
}
