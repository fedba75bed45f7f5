/*
 * Dagger factory that builds ShortRecordPresenter through its no-argument constructor; the factory
 * holds no state, so one shared INSTANCE serves every caller.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.record;

import dagger.internal.Factory;

public final class ShortRecordPresenter_Factory implements Factory<ShortRecordPresenter> {
  private static final ShortRecordPresenter_Factory INSTANCE = new ShortRecordPresenter_Factory();

  @Override
  public ShortRecordPresenter get() {
    return provideInstance();
  }

  public static ShortRecordPresenter provideInstance() {
    return new ShortRecordPresenter();
  }

  public static ShortRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static ShortRecordPresenter newShortRecordPresenter() {
    return new ShortRecordPresenter();
  }
}
