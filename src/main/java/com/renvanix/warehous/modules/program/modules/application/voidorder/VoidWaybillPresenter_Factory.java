/*
 * Supplies VoidWaybillPresenter instances for dependency injection; the shared INSTANCE factory
 * holds no state, and get, provideInstance and newVoidWaybillPresenter each build a new presenter,
 * so every request gets its own.
 */
package com.renvanix.warehous.modules.program.modules.application.voidorder;

import dagger.internal.Factory;

public final class VoidWaybillPresenter_Factory implements Factory<VoidWaybillPresenter> {
  private static final VoidWaybillPresenter_Factory INSTANCE = new VoidWaybillPresenter_Factory();

  @Override
  public VoidWaybillPresenter get() {
    return provideInstance();
  }

  public static VoidWaybillPresenter provideInstance() {
    return new VoidWaybillPresenter();
  }

  public static VoidWaybillPresenter_Factory create() {
    return INSTANCE;
  }

  public static VoidWaybillPresenter newVoidWaybillPresenter() {
    return new VoidWaybillPresenter();
  }
}
