/*
 * Sets a fragment's presenter from a Provider. create wraps the provider, and each injectMembers
 * call takes a presenter from get() and passes it to BaseFragment_MembersInjector.injectPresenter.
 * With OnOrderPresenter_Factory as the provider, each injection gets a new presenter.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.onorder;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnOrderFragment_MembersInjector implements MembersInjector<OnOrderFragment> {
  private final Provider<OnOrderPresenter> presenterProvider;

  public OnOrderFragment_MembersInjector(Provider<OnOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnOrderFragment> create(
      Provider<OnOrderPresenter> presenterProvider) {
    return new OnOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnOrderFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
