/*
 * Supplies an OnOrderFragment with its presenter. create wraps a provider, and injectMembers takes
 * a presenter from that provider and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.onorder;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 注入遵循继承关系
 */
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
    // get() is called on every injection, so whether fragments share a presenter depends on what
    // the provider returns.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
