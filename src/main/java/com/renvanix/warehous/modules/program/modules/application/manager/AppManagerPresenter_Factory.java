/*
 * Dagger factory for the presenter, whose constructor takes no dependencies; create returns one
 * shared factory, and each provider method builds a new presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.manager;

import dagger.internal.Factory;

public final class AppManagerPresenter_Factory implements Factory<AppManagerPresenter> {
  private static final AppManagerPresenter_Factory INSTANCE = new AppManagerPresenter_Factory();

  @Override
  public AppManagerPresenter get() {
    return provideInstance();
  }

  public static AppManagerPresenter provideInstance() {
    return new AppManagerPresenter();
  }

  public static AppManagerPresenter_Factory create() {
    return INSTANCE;
  }

  public static AppManagerPresenter newAppManagerPresenter() {
    return new AppManagerPresenter();
  }
}
