/*
 * Supplies BillChangePresenter to Dagger. create returns one shared factory instance, while get,
 * provideInstance and newBillChangePresenter each build a new presenter on every call.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.edit;

import dagger.internal.Factory;

public final class BillChangePresenter_Factory implements Factory<BillChangePresenter> {
  private static final BillChangePresenter_Factory INSTANCE = new BillChangePresenter_Factory();

  @Override
  public BillChangePresenter get() {
    return provideInstance();
  }

  public static BillChangePresenter provideInstance() {
    return new BillChangePresenter();
  }

  public static BillChangePresenter_Factory create() {
    return INSTANCE;
  }

  public static BillChangePresenter newBillChangePresenter() {
    return new BillChangePresenter();
  }
}
