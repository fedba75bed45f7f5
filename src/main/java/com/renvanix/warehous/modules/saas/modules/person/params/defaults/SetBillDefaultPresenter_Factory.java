/*
 * Builds SetBillDefaultPresenter instances for injection. create() returns one shared, stateless
 * factory, and get(), provideInstance() and newSetBillDefaultPresenter() each build a new
 * presenter with the no-argument constructor.
 */
package com.renvanix.warehous.modules.saas.modules.person.params.defaults;

import dagger.internal.Factory;

public final class SetBillDefaultPresenter_Factory implements Factory<SetBillDefaultPresenter> {
  /**
   * The factory holds no state, so one shared instance serves every caller.
   */
  private static final SetBillDefaultPresenter_Factory INSTANCE = new SetBillDefaultPresenter_Factory();

  @Override
  public SetBillDefaultPresenter get() {
	return provideInstance();
  }

  public static SetBillDefaultPresenter provideInstance() {
	return new SetBillDefaultPresenter();
  }

  public static SetBillDefaultPresenter_Factory create() {
	return INSTANCE;
  }

  public static SetBillDefaultPresenter newSetBillDefaultPresenter() {
	return new SetBillDefaultPresenter();
  }
}
