/*
 * Supplies SetupCpmponentPresenter instances for injection. create returns one shared factory.
 * get, provideInstance and newSetupCpmponentPresenter each build a new presenter with the
 * no-argument constructor, so callers never share a presenter.
 */
package com.renvanix.warehous.modules.saas.modules.person.component;

import dagger.internal.Factory;

public final class SetupCpmponentPresenter_Factory implements Factory<SetupCpmponentPresenter> {
  private static final SetupCpmponentPresenter_Factory INSTANCE = new SetupCpmponentPresenter_Factory();

  @Override
  public SetupCpmponentPresenter get() {
    return provideInstance();
  }

  public static SetupCpmponentPresenter provideInstance() {
    return new SetupCpmponentPresenter();
  }

  public static SetupCpmponentPresenter_Factory create() {
    return INSTANCE;
  }

  public static SetupCpmponentPresenter newSetupCpmponentPresenter() {
    return new SetupCpmponentPresenter();
  }
}
