/*
 * Creates ApplicationPresenter instances for injection: get, provideInstance and
 * newApplicationPresenter each build a new presenter with its no-argument constructor, while
 * create returns the one shared factory held in INSTANCE.
 */
package com.renvanix.warehous.modules.saas.modules.application;

import dagger.internal.Factory;

public final class ApplicationPresenter_Factory implements Factory<ApplicationPresenter> {
  private static final ApplicationPresenter_Factory INSTANCE = new ApplicationPresenter_Factory();

  @Override
  public ApplicationPresenter get() {
    return provideInstance();
  }

  public static ApplicationPresenter provideInstance() {
    return new ApplicationPresenter();
  }

  public static ApplicationPresenter_Factory create() {
    return INSTANCE;
  }

  public static ApplicationPresenter newApplicationPresenter() {
    return new ApplicationPresenter();
  }
}
