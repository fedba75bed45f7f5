/*
 * Supplies ReachFragment with its presenter. It holds a Provider of ReachPresenter and, on each
 * injectMembers call, hands the provided instance to the base fragment's presenter injection.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reach;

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
    // Each call asks the provider again, so the provider decides whether presenters are new or
    // reused.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
