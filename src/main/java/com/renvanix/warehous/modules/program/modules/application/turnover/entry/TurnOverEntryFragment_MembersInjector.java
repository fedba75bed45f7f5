/*
 * Supplies TurnOverEntryFragment with its presenter. create wraps a provider, and each
 * injectMembers call takes an instance from that provider and passes it to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.turnover.entry;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TurnOverEntryFragment_MembersInjector implements MembersInjector<TurnOverEntryFragment> {
  /**
   * This provider is read on every injectMembers call, not once when the injector is built.
   */
  private final Provider<TurnOverEntryPresenter> presenterProvider;

  public TurnOverEntryFragment_MembersInjector(
      Provider<TurnOverEntryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TurnOverEntryFragment> create(
      Provider<TurnOverEntryPresenter> presenterProvider) {
    return new TurnOverEntryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TurnOverEntryFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
