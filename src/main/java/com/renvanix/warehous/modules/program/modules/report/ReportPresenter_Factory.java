/*
 * Creates ReportPresenter instances for injection. The factory is one static instance, while
 * get(), provideInstance() and newReportPresenter() each build a new presenter on every call.
 */
package com.renvanix.warehous.modules.program.modules.report;

import dagger.internal.Factory;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  private static final ReportPresenter_Factory INSTANCE = new ReportPresenter_Factory();

  @Override
  public ReportPresenter get() {
    return provideInstance();
  }

  public static ReportPresenter provideInstance() {
    return new ReportPresenter();
  }

  public static ReportPresenter_Factory create() {
    return INSTANCE;
  }

  public static ReportPresenter newReportPresenter() {
    return new ReportPresenter();
  }
}
