/*
 * Supplies ComprehensivePresenter instances for dependency injection: create() hands out one
 * shared, stateless factory object, and each of get(), provideInstance() and
 * newComprehensivePresenter() builds a new presenter through its empty injected constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive;

import dagger.internal.Factory;

public final class ComprehensivePresenter_Factory implements Factory<ComprehensivePresenter> {
  private static final ComprehensivePresenter_Factory INSTANCE = new ComprehensivePresenter_Factory();

  @Override
  public ComprehensivePresenter get() {
    return provideInstance();
  }

  public static ComprehensivePresenter provideInstance() {
    return new ComprehensivePresenter();
  }

  public static ComprehensivePresenter_Factory create() {
    return INSTANCE;
  }

  public static ComprehensivePresenter newComprehensivePresenter() {
    return new ComprehensivePresenter();
  }
}
