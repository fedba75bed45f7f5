/*
 * Creates SetBillDefaultPresenter instances for Dagger. create always returns the one shared
 * factory. get, provideInstance and newSetBillDefaultPresenter each build a fresh presenter on
 * every call.
 */
package com.renvanix.warehous.modules.program.modules.person.params.defaults;

import dagger.internal.Factory;

public final class SetBillDefaultPresenter_Factory implements Factory<SetBillDefaultPresenter> {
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
