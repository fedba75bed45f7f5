/*
 * Dagger members injector for ReachOrderFragment. It keeps a presenter provider, and injectMembers
 * gets a presenter from it and hands the storing to the base fragment's injector through
 * injectPresenter.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reachorder;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReachOrderFragment_MembersInjector
    implements MembersInjector<ReachOrderFragment> {
  private final Provider<ReachOrderPresenter> presenterProvider;

  public ReachOrderFragment_MembersInjector(Provider<ReachOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReachOrderFragment> create(
      Provider<ReachOrderPresenter> presenterProvider) {
    return new ReachOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReachOrderFragment instance) {
    // With ReachOrderPresenter_Factory as the provider, each injection gets a new presenter.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
