/*
 * Supplies SummaryPresenter instances for dependency injection. get, provideInstance and
 * newSummaryPresenter each build a new presenter with the no-argument constructor, while create
 * returns one shared factory.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.summary;

import dagger.internal.Factory;

public final class SummaryPresenter_Factory implements Factory<SummaryPresenter> {
  private static final SummaryPresenter_Factory INSTANCE = new SummaryPresenter_Factory();

  @Override
  public SummaryPresenter get() {
    return provideInstance();
  }

  public static SummaryPresenter provideInstance() {
    return new SummaryPresenter();
  }

  public static SummaryPresenter_Factory create() {
    return INSTANCE;
  }

  public static SummaryPresenter newSummaryPresenter() {
    return new SummaryPresenter();
  }
}
