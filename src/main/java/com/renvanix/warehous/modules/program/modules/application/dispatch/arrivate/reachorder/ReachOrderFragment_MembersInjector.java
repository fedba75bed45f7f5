/*
 * Dagger MembersInjector for ReachOrderFragment: each injectMembers call takes one presenter from
 * presenterProvider and hands it to BaseFragment_MembersInjector.injectPresenter. This is how the
 * fragment gets a presenter before its view is set up; onAttach triggers it through
 * fragmentComponent.inject.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reachorder;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReachOrderFragment_MembersInjector implements MembersInjector<ReachOrderFragment> {
  private final Provider<ReachOderPresenter> presenterProvider;

  public ReachOrderFragment_MembersInjector(Provider<ReachOderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReachOrderFragment> create(
      Provider<ReachOderPresenter> presenterProvider) {
    return new ReachOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReachOrderFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
