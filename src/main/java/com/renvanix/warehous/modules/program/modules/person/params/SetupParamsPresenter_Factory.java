/*
 * Dagger factory for SetupParamsPresenter: get, provideInstance and newSetupParamsPresenter each
 * build a new presenter with the no-argument constructor, while create returns the one shared
 * factory.
 */
package com.renvanix.warehous.modules.program.modules.person.params;

import dagger.internal.Factory;

public final class SetupParamsPresenter_Factory implements Factory<SetupParamsPresenter> {
  /**
   * The factory holds no state, so one instance serves every caller.
   */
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
