/*
 * Supplies BillEntryPreviewPresenter instances to Dagger; the presenter has no dependencies, so
 * each path simply calls its no-argument constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial.entry;

import dagger.internal.Factory;

public final class BillEntryPreviewPresenter_Factory
    implements Factory<BillEntryPreviewPresenter> {
  /**
   * A single shared factory is enough because it holds no state; create() returns it, while get()
   * still builds a new presenter on each call.
   */
  private static final BillEntryPreviewPresenter_Factory INSTANCE =
      new BillEntryPreviewPresenter_Factory();

  @Override
  public BillEntryPreviewPresenter get() {
    return provideInstance();
  }

  public static BillEntryPreviewPresenter provideInstance() {
    return new BillEntryPreviewPresenter();
  }

  public static BillEntryPreviewPresenter_Factory create() {
    return INSTANCE;
  }

  public static BillEntryPreviewPresenter newBillEntryPreviewPresenter() {
    return new BillEntryPreviewPresenter();
  }
}
