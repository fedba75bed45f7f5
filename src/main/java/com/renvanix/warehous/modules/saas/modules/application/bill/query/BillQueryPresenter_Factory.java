/*
 * Supplies BillQueryPresenter for Dagger: create() returns one shared factory object, and each
 * get(), provideInstance() or newBillQueryPresenter() call builds a new presenter.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.query;

import dagger.internal.Factory;

public final class BillQueryPresenter_Factory implements Factory<BillQueryPresenter> {
  private static final BillQueryPresenter_Factory INSTANCE = new BillQueryPresenter_Factory();

  @Override
  public BillQueryPresenter get() {
    return provideInstance();
  }

  public static BillQueryPresenter provideInstance() {
    return new BillQueryPresenter();
  }

  public static BillQueryPresenter_Factory create() {
    return INSTANCE;
  }

  public static BillQueryPresenter newBillQueryPresenter() {
    return new BillQueryPresenter();
  }
}
