/*
 * Dagger factory for ShortRecordPresenter: create returns one shared factory instance, while get,
 * provideInstance and newShortRecordPresenter each build a new presenter, since it needs no
 * dependencies.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.record;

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
