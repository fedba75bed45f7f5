/*
 * Creates AppManagerPresenter instances for Dagger. The factory itself is a single shared object,
 * while get, provideInstance and newAppManagerPresenter each return a fresh presenter because its
 * constructor takes no dependencies.
 */
package com.renvanix.warehous.modules.saas.modules.application.manager;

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
