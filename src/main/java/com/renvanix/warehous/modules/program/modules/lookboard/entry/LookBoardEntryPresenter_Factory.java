/*
 * Supplies LookBoardEntryPresenter objects to the dependency injector. create() returns one shared
 * factory, while get(), provideInstance() and newLookBoardEntryPresenter() each build a new
 * presenter with its no-argument constructor.
 */
package com.renvanix.warehous.modules.program.modules.lookboard.entry;

import dagger.internal.Factory;

public final class LookBoardEntryPresenter_Factory implements Factory<LookBoardEntryPresenter> {
  private static final LookBoardEntryPresenter_Factory INSTANCE = new LookBoardEntryPresenter_Factory();

  @Override
  public LookBoardEntryPresenter get() {
    return provideInstance();
  }

  public static LookBoardEntryPresenter provideInstance() {
    return new LookBoardEntryPresenter();
  }

  public static LookBoardEntryPresenter_Factory create() {
    return INSTANCE;
  }

  public static LookBoardEntryPresenter newLookBoardEntryPresenter() {
    return new LookBoardEntryPresenter();
  }
}
