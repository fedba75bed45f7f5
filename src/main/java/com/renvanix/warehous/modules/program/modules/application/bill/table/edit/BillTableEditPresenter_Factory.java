/*
 * Dagger factory for BillTableEditPresenter. create returns one shared factory, while get,
 * provideInstance and newBillTableEditPresenter each build a new presenter, so this factory never
 * shares a presenter between injections.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.table.edit;

import dagger.internal.Factory;

public final class BillTableEditPresenter_Factory implements Factory<BillTableEditPresenter> {
  private static final BillTableEditPresenter_Factory INSTANCE = new BillTableEditPresenter_Factory();

  @Override
  public BillTableEditPresenter get() {
    return provideInstance();
  }

  public static BillTableEditPresenter provideInstance() {
    return new BillTableEditPresenter();
  }

  public static BillTableEditPresenter_Factory create() {
    return INSTANCE;
  }

  public static BillTableEditPresenter newBillTableEditPresenter() {
    return new BillTableEditPresenter();
  }
}
