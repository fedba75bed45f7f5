/*
 * Supplies BillArrivalPresenter instances to Dagger from one shared factory that holds no state.
 * Each way of getting an instance calls the no-argument constructor, so every get() returns a new
 * presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails.billarrival;

import dagger.internal.Factory;

public final class BillArrivalPresenter_Factory implements Factory<BillArrivalPresenter> {
  private static final BillArrivalPresenter_Factory INSTANCE = new BillArrivalPresenter_Factory();

  @Override
  public BillArrivalPresenter get() {
    return provideInstance();
  }

  public static BillArrivalPresenter provideInstance() {
    return new BillArrivalPresenter();
  }

  public static BillArrivalPresenter_Factory create() {
    return INSTANCE;
  }

  public static BillArrivalPresenter newBillArrivalPresenter() {
    return new BillArrivalPresenter();
  }
}
