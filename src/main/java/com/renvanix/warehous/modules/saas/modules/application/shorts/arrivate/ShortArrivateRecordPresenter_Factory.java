/*
 * Creates the presenter, which has no constructor dependencies, so one shared factory instance
 * serves every request.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.arrivate;

import dagger.internal.Factory;

public final class ShortArrivateRecordPresenter_Factory implements Factory<ShortArrivateRecordPresenter> {
  private static final ShortArrivateRecordPresenter_Factory INSTANCE = new ShortArrivateRecordPresenter_Factory();

  @Override
  public ShortArrivateRecordPresenter get() {
    return provideInstance();
  }

  public static ShortArrivateRecordPresenter provideInstance() {
    // Each call builds a new presenter; only the factory itself is shared.
    return new ShortArrivateRecordPresenter();
  }

  public static ShortArrivateRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static ShortArrivateRecordPresenter newShortArrivateRecordPresenter() {
    return new ShortArrivateRecordPresenter();
  }
}
