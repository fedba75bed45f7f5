/*
 * Supplies BillDetailsPresenter instances for injection. The presenter has no dependencies, so
 * get, provideInstance and newBillDetailsPresenter each call the no-argument constructor, and
 * create returns the one static factory.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.details;

import dagger.internal.Factory;

public final class BillDetailsPresenter_Factory implements Factory<BillDetailsPresenter> {
  private static final BillDetailsPresenter_Factory INSTANCE = new BillDetailsPresenter_Factory();

  @Override
  public BillDetailsPresenter get() {
    return provideInstance();
  }

  public static BillDetailsPresenter provideInstance() {
    return new BillDetailsPresenter();
  }

  public static BillDetailsPresenter_Factory create() {
    return INSTANCE;
  }

  public static BillDetailsPresenter newBillDetailsPresenter() {
    return new BillDetailsPresenter();
  }
}
