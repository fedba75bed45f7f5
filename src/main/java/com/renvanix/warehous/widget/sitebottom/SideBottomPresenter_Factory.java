/*
 * Supplies SideBottomPresenter for Dagger through one shared, stateless factory. create returns
 * the single INSTANCE, while get, provideInstance and newSideBottomPresenter each build a new
 * presenter on every call.
 */
package com.renvanix.warehous.widget.sitebottom;

import dagger.internal.Factory;

public final class SideBottomPresenter_Factory implements Factory<SideBottomPresenter> {
  private static final SideBottomPresenter_Factory INSTANCE = new SideBottomPresenter_Factory();

  @Override
  public SideBottomPresenter get() {
    return provideInstance();
  }

  public static SideBottomPresenter provideInstance() {
    return new SideBottomPresenter();
  }

  public static SideBottomPresenter_Factory create() {
    return INSTANCE;
  }

  public static SideBottomPresenter newSideBottomPresenter() {
    return new SideBottomPresenter();
  }

}
