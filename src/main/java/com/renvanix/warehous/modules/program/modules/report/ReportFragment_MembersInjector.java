/*
 * Supplies a ReportFragment's presenter from a Provider and leaves the field write to the base
 * fragment injector. create() only wraps the provider. injectMembers asks the provider for a
 * presenter on each call, so whether fragments share one depends on the provider passed in.
 */
package com.renvanix.warehous.modules.program.modules.report;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportFragment_MembersInjector implements MembersInjector<ReportFragment> {
  private final Provider<ReportPresenter> presenterProvider;

  public ReportFragment_MembersInjector(Provider<ReportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportFragment> create(Provider<ReportPresenter> presenterProvider) {
    return new ReportFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
