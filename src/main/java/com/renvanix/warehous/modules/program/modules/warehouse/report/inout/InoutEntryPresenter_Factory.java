/*
 * Supplies InoutEntryPresenter instances for injection: create() returns one shared factory
 * object, and get() and the static helpers each build a new presenter through its no-argument
 * constructor.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.report.inout;

import dagger.internal.Factory;

public final class InoutEntryPresenter_Factory implements Factory<InoutEntryPresenter> {
  private static final InoutEntryPresenter_Factory INSTANCE = new InoutEntryPresenter_Factory();

  @Override
  public InoutEntryPresenter get() {
    return provideInstance();
  }

  public static InoutEntryPresenter provideInstance() {
    return new InoutEntryPresenter();
  }

  public static InoutEntryPresenter_Factory create() {
    return INSTANCE;
  }

  public static InoutEntryPresenter newInoutEntryPresenter() {
    return new InoutEntryPresenter();
  }
}
