/*
 * Dagger factory for ReportPresenter. get and both static builders return a new presenter on every
 * call. create hands out one shared factory kept in a holder class, which the JVM initialises on
 * first use.
 */
package com.renvanix.warehous.modules.saas.modules.report;

import dagger.internal.Factory;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  @Override
  public ReportPresenter get() {
    return provideInstance();
  }

  public static ReportPresenter provideInstance() {
    return new ReportPresenter();
  }

  public static ReportPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportPresenter newReportPresenter() {
    return new ReportPresenter();
  }

  private static final class InstanceHolder {
    private static final ReportPresenter_Factory INSTANCE = new ReportPresenter_Factory();
  }
}
