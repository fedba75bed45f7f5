/*
 * Provides BillChangePresenter instances for injection. The presenter takes no dependencies, so
 * each provide path calls the no-argument constructor, and create returns the one static factory.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.edit;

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
