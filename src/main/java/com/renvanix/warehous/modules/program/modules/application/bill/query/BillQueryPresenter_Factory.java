/*
 * Supplies BillQueryPresenter instances for dependency injection. create returns one shared
 * factory, and its get and both static methods each build a new presenter on every call.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.query;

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
