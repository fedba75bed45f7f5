/*
 * Injects a MidWayFragment by taking a presenter from the provider and storing it through
 * BaseFragment_MembersInjector.injectPresenter. Each injectMembers call asks the provider again,
 * so whether fragments share a presenter depends on what the provider returns.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MidWayFragment_MembersInjector implements MembersInjector<MidWayFragment> {
  private final Provider<MidWayPresenter> presenterProvider;

  public MidWayFragment_MembersInjector(Provider<MidWayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MidWayFragment> create(Provider<MidWayPresenter> presenterProvider) {
    return new MidWayFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MidWayFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
