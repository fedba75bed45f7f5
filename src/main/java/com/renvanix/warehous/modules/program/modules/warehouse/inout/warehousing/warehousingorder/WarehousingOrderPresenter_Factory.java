/*
 * Supplies presenters for injection. create returns one shared factory, while get, provideInstance
 * and newWarehousingOrderPresenter each build a new presenter with the no-argument constructor, so
 * every call yields a fresh instance and the factory holds no state.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousingorder;

import dagger.internal.Factory;

public final class WarehousingOrderPresenter_Factory implements Factory<WarehousingOrderPresenter> {
  private static final WarehousingOrderPresenter_Factory INSTANCE = new WarehousingOrderPresenter_Factory();

  @Override
  public WarehousingOrderPresenter get() {
    return provideInstance();
  }

  public static WarehousingOrderPresenter provideInstance() {
    return new WarehousingOrderPresenter();
  }

  public static WarehousingOrderPresenter_Factory create() {
    return INSTANCE;
  }

  public static WarehousingOrderPresenter newWarehousingOrderPresenter() {
    return new WarehousingOrderPresenter();
  }
}
