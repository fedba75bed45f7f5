/*
 * Supplies LookBoardPresenter instances to dependency injection. The factory holds no state, so
 * create returns one shared instance, while get and each static method build a new presenter.
 */
package com.renvanix.warehous.modules.saas.modules.lookboard;

import dagger.internal.Factory;

public final class LookBoardPresenter_Factory implements Factory<LookBoardPresenter> {
  private static final LookBoardPresenter_Factory INSTANCE = new LookBoardPresenter_Factory();

  @Override
  public LookBoardPresenter get() {
    return provideInstance();
  }

  public static LookBoardPresenter provideInstance() {
    return new LookBoardPresenter();
  }

  public static LookBoardPresenter_Factory create() {
    return INSTANCE;
  }

  public static LookBoardPresenter newLookBoardPresenter() {
    return new LookBoardPresenter();
  }
}
