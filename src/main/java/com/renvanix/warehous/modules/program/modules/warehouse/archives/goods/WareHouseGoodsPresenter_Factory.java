/*
 * Creates WareHouseGoodsPresenter objects for the dependency graph. Every path calls the
 * no-argument constructor, so get returns a new presenter each time and the shared INSTANCE holds
 * no state.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.goods;

import dagger.internal.Factory;

public final class WareHouseGoodsPresenter_Factory implements Factory<WareHouseGoodsPresenter> {
  private static final WareHouseGoodsPresenter_Factory INSTANCE = new WareHouseGoodsPresenter_Factory();

  @Override
  public WareHouseGoodsPresenter get() {
    return provideInstance();
  }

  public static WareHouseGoodsPresenter provideInstance() {
    return new WareHouseGoodsPresenter();
  }

  public static WareHouseGoodsPresenter_Factory create() {
    return INSTANCE;
  }

  public static WareHouseGoodsPresenter newWareHouseGoodsPresenter() {
    return new WareHouseGoodsPresenter();
  }
}
