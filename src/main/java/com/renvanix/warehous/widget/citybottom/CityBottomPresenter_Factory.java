/*
 * Dagger factory for CityBottomPresenter. create returns one shared factory, while get,
 * provideInstance and newCityBottomPresenter each return a new presenter on every call.
 */
package com.renvanix.warehous.widget.citybottom;

import dagger.internal.Factory;

public final class CityBottomPresenter_Factory implements Factory<CityBottomPresenter> {
  private static final CityBottomPresenter_Factory INSTANCE = new CityBottomPresenter_Factory();

  @Override
  public CityBottomPresenter get() {
    return provideInstance();
  }

  public static CityBottomPresenter provideInstance() {
    return new CityBottomPresenter();
  }

  public static CityBottomPresenter_Factory create() {
    return INSTANCE;
  }

  public static CityBottomPresenter newCityBottomPresenter() {
    return new CityBottomPresenter();
  }
}
