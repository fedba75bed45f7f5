/*
 * Supplies BillExceptionPresenter instances for Dagger. The single shared factory returned by
 * create builds a new presenter on each get, as do both static helpers.
 */
package com.renvanix.warehous.modules.program.widget.billexception;

import dagger.internal.Factory;

public final class BillExceptionPresenter_Factory implements Factory<BillExceptionPresenter> {
  private static final BillExceptionPresenter_Factory INSTANCE = new BillExceptionPresenter_Factory();

  @Override
  public BillExceptionPresenter get() {
    return provideInstance();
  }

  public static BillExceptionPresenter provideInstance() {
    return new BillExceptionPresenter();
  }

  public static BillExceptionPresenter_Factory create() {
    return INSTANCE;
  }

  public static BillExceptionPresenter newBillExceptionPresenter() {
    return new BillExceptionPresenter();
  }
}
