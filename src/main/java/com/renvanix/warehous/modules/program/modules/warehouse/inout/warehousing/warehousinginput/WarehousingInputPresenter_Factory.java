/*
 * Supplies WarehousingInputPresenter for injection: get, provideInstance and
 * newWarehousingInputPresenter each build a new presenter, while create returns the one shared
 * factory, which holds no state.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousinginput;

import dagger.internal.Factory;

public final class WarehousingInputPresenter_Factory implements Factory<WarehousingInputPresenter> {
  private static final WarehousingInputPresenter_Factory INSTANCE =
      new WarehousingInputPresenter_Factory();

  @Override
  public WarehousingInputPresenter get() {
    return provideInstance();
  }

  public static WarehousingInputPresenter provideInstance() {
    return new WarehousingInputPresenter();
  }

  public static WarehousingInputPresenter_Factory create() {
    return INSTANCE;
  }

  public static WarehousingInputPresenter newWarehousingInputPresenter() {
    return new WarehousingInputPresenter();
  }
}
