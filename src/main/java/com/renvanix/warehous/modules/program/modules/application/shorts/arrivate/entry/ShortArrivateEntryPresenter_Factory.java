/*
 * Dagger factory for ShortArrivateEntryPresenter. One static factory instance is shared, and each
 * of get, provideInstance and newShortArrivateEntryPresenter builds a fresh presenter with the
 * no-argument constructor, so these calls never return a presenter that was built earlier.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.entry;

import dagger.internal.Factory;

public final class ShortArrivateEntryPresenter_Factory implements Factory<ShortArrivateEntryPresenter> {
  private static final ShortArrivateEntryPresenter_Factory INSTANCE = new ShortArrivateEntryPresenter_Factory();

  @Override
  public ShortArrivateEntryPresenter get() {
    return provideInstance();
  }

  public static ShortArrivateEntryPresenter provideInstance() {
    return new ShortArrivateEntryPresenter();
  }

  public static ShortArrivateEntryPresenter_Factory create() {
    return INSTANCE;
  }

  public static ShortArrivateEntryPresenter newShortArrivateEntryPresenter() {
    return new ShortArrivateEntryPresenter();
  }
}
