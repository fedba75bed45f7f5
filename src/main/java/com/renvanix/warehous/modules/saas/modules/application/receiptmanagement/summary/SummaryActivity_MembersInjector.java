/*
 * Injects a SummaryActivity by taking a presenter from the provider and passing it to the base
 * activity's presenter injection; the provider is asked once for each injectMembers call.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.summary;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryActivity_MembersInjector implements MembersInjector<SummaryActivity> {
  private final Provider<SummaryPresenter> presenterProvider;

  public SummaryActivity_MembersInjector(Provider<SummaryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SummaryActivity> create(
      Provider<SummaryPresenter> presenterProvider) {
    return new SummaryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SummaryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
