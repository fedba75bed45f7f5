/*
 * Dagger factory that supplies LookBoardPresenter instances through its no-argument constructor.
 */
package com.renvanix.warehous.modules.program.modules.lookboard;

import dagger.internal.Factory;

public final class LookBoardPresenter_Factory implements Factory<LookBoardPresenter> {
  /**
   * The factory holds no state, so create always returns this single shared instance.
   */
  private static final LookBoardPresenter_Factory INSTANCE = new LookBoardPresenter_Factory();

  /**
   * Each call builds a new presenter; instances are not reused.
   */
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
