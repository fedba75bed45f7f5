/*
 * Dagger factory for WareHouseCustomerPresenter. create returns one shared factory, while get and
 * the static helpers build a new presenter on each call, so nothing is cached between injections.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.customer;

import dagger.internal.Factory;

public final class WareHouseCustomerPresenter_Factory
    implements Factory<WareHouseCustomerPresenter> {
  private static final WareHouseCustomerPresenter_Factory INSTANCE =
      new WareHouseCustomerPresenter_Factory();

  @Override
  public WareHouseCustomerPresenter get() {
    return provideInstance();
  }

  public static WareHouseCustomerPresenter provideInstance() {
    return new WareHouseCustomerPresenter();
  }

  public static WareHouseCustomerPresenter_Factory create() {
    return INSTANCE;
  }

  public static WareHouseCustomerPresenter newWareHouseCustomerPresenter() {
    return new WareHouseCustomerPresenter();
  }
}
