/*
 * Dagger members injector for the fragment: each injectMembers call takes a presenter from the
 * provider and stores it through the base fragment's injector. Whether that presenter is new or
 * shared depends on how the provider is bound.
 */
package com.renvanix.warehous.modules.program.modules.application.turnover.summary;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TurnOverSummaryFragment_MembersInjector implements MembersInjector<TurnOverSummaryFragment> {
  private final Provider<TurnOverSummaryPresenter> presenterProvider;

  public TurnOverSummaryFragment_MembersInjector(Provider<TurnOverSummaryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TurnOverSummaryFragment> create(Provider<TurnOverSummaryPresenter> presenterProvider) {
    return new TurnOverSummaryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TurnOverSummaryFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
