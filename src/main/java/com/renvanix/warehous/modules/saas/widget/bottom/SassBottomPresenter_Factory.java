/*
 * Supplies SassBottomPresenter instances for the dependency graph. create returns one shared
 * factory, and each call to get, provideInstance or newSassBottomPresenter builds a new presenter.
 */
package com.renvanix.warehous.modules.saas.widget.bottom;

import dagger.internal.Factory;

public final class SassBottomPresenter_Factory implements Factory<SassBottomPresenter> {
  private static final SassBottomPresenter_Factory INSTANCE = new SassBottomPresenter_Factory();

  @Override
  public SassBottomPresenter get() {
    return provideInstance();
  }

  public static SassBottomPresenter provideInstance() {
    return new SassBottomPresenter();
  }

  public static SassBottomPresenter_Factory create() {
    return INSTANCE;
  }

  public static SassBottomPresenter newSassBottomPresenter() {
    return new SassBottomPresenter();
  }
}
