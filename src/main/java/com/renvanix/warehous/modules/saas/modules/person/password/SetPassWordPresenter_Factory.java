/*
 * Builds SetPassWordPresenter instances for injection. create() returns one shared, stateless
 * factory, and get(), provideInstance() and newSetPassWordPresenter() each build a new presenter
 * with the no-argument constructor.
 */
package com.renvanix.warehous.modules.saas.modules.person.password;

import dagger.internal.Factory;

public final class SetPassWordPresenter_Factory implements Factory<SetPassWordPresenter> {
  /**
   * The factory holds no state, so one shared instance serves every caller.
   */
  private static final SetPassWordPresenter_Factory INSTANCE = new SetPassWordPresenter_Factory();

  @Override
  public SetPassWordPresenter get() {
	return provideInstance();
  }

  public static SetPassWordPresenter provideInstance() {
	return new SetPassWordPresenter();
  }

  public static SetPassWordPresenter_Factory create() {
	return INSTANCE;
  }

  public static SetPassWordPresenter newSetPassWordPresenter() {
	return new SetPassWordPresenter();
  }
}
