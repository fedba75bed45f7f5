/*
 * Supplies TurnOverEntryPresenter for injection. The factory is one shared instance, but get,
 * provideInstance and newTurnOverEntryPresenter each build a new presenter with the no-argument
 * constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.turnover.entry;

import dagger.internal.Factory;

@SuppressWarnings("WeakerAccess")
public final class TurnOverEntryPresenter_Factory implements Factory<TurnOverEntryPresenter> {
  /**
   * The factory holds no state, so create returns this same object to every caller.
   */
  private static final TurnOverEntryPresenter_Factory INSTANCE =
      new TurnOverEntryPresenter_Factory();

  @Override
  public TurnOverEntryPresenter get() {
    return provideInstance();
  }

  public static TurnOverEntryPresenter provideInstance() {
    return new TurnOverEntryPresenter();
  }

  public static TurnOverEntryPresenter_Factory create() {
    return INSTANCE;
  }

  public static TurnOverEntryPresenter newTurnOverEntryPresenter() {
    return new TurnOverEntryPresenter();
  }
}
