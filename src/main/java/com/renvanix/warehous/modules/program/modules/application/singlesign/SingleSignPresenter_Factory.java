/*
 * Supplies SingleSignPresenter instances through Dagger's Factory interface. create always returns
 * one shared, stateless factory, while get, provideInstance and newSingleSignPresenter each build
 * a fresh presenter, because it has nothing to inject.
 */
package com.renvanix.warehous.modules.program.modules.application.singlesign;

import dagger.internal.Factory;

public final class SingleSignPresenter_Factory implements Factory<SingleSignPresenter> {
  private static final SingleSignPresenter_Factory INSTANCE = new SingleSignPresenter_Factory();

  @Override
  public SingleSignPresenter get() {
    return provideInstance();
  }

  public static SingleSignPresenter provideInstance() {
    return new SingleSignPresenter();
  }

  public static SingleSignPresenter_Factory create() {
    return INSTANCE;
  }

  public static SingleSignPresenter newSingleSignPresenter() {
    return new SingleSignPresenter();
  }
}
