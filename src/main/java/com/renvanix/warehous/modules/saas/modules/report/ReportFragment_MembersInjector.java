/*
 * Dagger members injector for ReportFragment. Each injectMembers call takes a presenter from the
 * provider and passes it to the base fragment's presenter injection, so whether the presenter is
 * fresh or shared depends on the provider passed in.
 */
package com.renvanix.warehous.modules.saas.modules.report;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportFragment_MembersInjector
    implements MembersInjector<ReportFragment> {
  private final Provider<ReportPresenter> presenterProvider;

  public ReportFragment_MembersInjector(Provider<ReportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportFragment> create(
      Provider<ReportPresenter> presenterProvider) {
    return new ReportFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
