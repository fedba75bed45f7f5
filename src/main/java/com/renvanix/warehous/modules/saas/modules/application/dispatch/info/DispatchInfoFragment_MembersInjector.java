/*
 * Dagger members injector for DispatchInfoFragment. It holds a provider of presenters, and on
 * injectMembers it takes one from the provider and hands it to
 * BaseFragment_MembersInjector.injectPresenter for the fragment.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.info;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchInfoFragment_MembersInjector implements MembersInjector<DispatchInfoFragment> {
  private final Provider<DispatchInfoPresenter> presenterProvider;

  public DispatchInfoFragment_MembersInjector(Provider<DispatchInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DispatchInfoFragment> create(
      Provider<DispatchInfoPresenter> presenterProvider) {
    return new DispatchInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DispatchInfoFragment instance) {
    // Asks the provider on each call, so whether a fresh presenter is built depends on the
    // provider behind it.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
