/*
 * Injects ReachFragment's presenter. Each injectMembers call takes a value from the provider and
 * sets it through BaseFragment_MembersInjector.injectPresenter. fragmentComponent.inject in
 * onAttach relies on this to make presenter non-null before the view is set up.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reach;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReachFragment_MembersInjector implements MembersInjector<ReachFragment> {
  private final Provider<ReachPresenter> presenterProvider;

  public ReachFragment_MembersInjector(Provider<ReachPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReachFragment> create(Provider<ReachPresenter> presenterProvider) {
    return new ReachFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReachFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
