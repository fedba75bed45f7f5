/*
 * Supplies BottomPresenter instances to Dagger; the presenter needs no dependencies, so one shared
 * stateless factory serves all, and each get or static provider builds a new presenter.
 */
package com.renvanix.warehous.widget.sitebottom;

import dagger.internal.Factory;

public final class BottomPresenter_Factory implements Factory<BottomPresenter> {
  private static final BottomPresenter_Factory INSTANCE = new BottomPresenter_Factory();

  @Override
  public BottomPresenter get() {
    return provideInstance();
  }

  public static BottomPresenter provideInstance() {
    return new BottomPresenter();
  }

  public static BottomPresenter_Factory create() {
    return INSTANCE;
  }

  public static BottomPresenter newBottomPresenter() {
    return new BottomPresenter();
  }
}
