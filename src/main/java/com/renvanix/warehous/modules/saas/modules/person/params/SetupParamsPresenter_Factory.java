/*
 * Dagger factory for SetupParamsPresenter. create returns one shared, stateless factory, while
 * get, provideInstance and newSetupParamsPresenter each build a new presenter.
 */
package com.renvanix.warehous.modules.saas.modules.person.params;

import dagger.internal.Factory;

public final class SetupParamsPresenter_Factory implements Factory<SetupParamsPresenter> {
  private static final SetupParamsPresenter_Factory INSTANCE = new SetupParamsPresenter_Factory();

  @Override
  public SetupParamsPresenter get() {
    return provideInstance();
  }

  public static SetupParamsPresenter provideInstance() {
    return new SetupParamsPresenter();
  }

  public static SetupParamsPresenter_Factory create() {
    return INSTANCE;
  }

  public static SetupParamsPresenter newSetupParamsPresenter() {
    return new SetupParamsPresenter();
  }
}
