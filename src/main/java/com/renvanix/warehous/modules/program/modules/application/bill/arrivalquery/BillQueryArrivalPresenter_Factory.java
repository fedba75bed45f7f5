/*
 * Dagger factory for BillQueryArrivalPresenter. create() hands out one shared factory, and each
 * call to get, provideInstance or newBillQueryArrivalPresenter builds a new presenter through the
 * no-argument constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery;

import dagger.internal.Factory;

/**
 * A factory for {@link BillQueryArrivalPresenter}.
 */
public final class BillQueryArrivalPresenter_Factory implements Factory<BillQueryArrivalPresenter> {
  /**
   * The factory holds no state, so a single instance serves every caller.
   */
  private static final BillQueryArrivalPresenter_Factory INSTANCE =
      new BillQueryArrivalPresenter_Factory();

  @Override
  public BillQueryArrivalPresenter get() {
    // Nothing is cached: each get() returns a fresh presenter.
    return provideInstance();
  }

  public static BillQueryArrivalPresenter provideInstance() {
    return new BillQueryArrivalPresenter();
  }

  public static BillQueryArrivalPresenter_Factory create() {
    return INSTANCE;
  }

  public static BillQueryArrivalPresenter newBillQueryArrivalPresenter() {
    return new BillQueryArrivalPresenter();
  }
}
