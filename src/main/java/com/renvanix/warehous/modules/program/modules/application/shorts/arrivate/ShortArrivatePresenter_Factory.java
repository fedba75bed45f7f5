/*
 * Supplies ShortArrivatePresenter instances to Dagger through one shared factory object; get() and
 * both static methods each build a new presenter, since its constructor takes no dependencies.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate;

import dagger.internal.Factory;

public final class ShortArrivatePresenter_Factory implements Factory<ShortArrivatePresenter> {
  private static final ShortArrivatePresenter_Factory INSTANCE = new ShortArrivatePresenter_Factory();

  @Override
  public ShortArrivatePresenter get() {
    return provideInstance();
  }

  public static ShortArrivatePresenter provideInstance() {
    return new ShortArrivatePresenter();
  }

  public static ShortArrivatePresenter_Factory create() {
    return INSTANCE;
  }

  public static ShortArrivatePresenter newShortArrivatePresenter() {
    return new ShortArrivatePresenter();
  }
}
