/*
 * Dagger MembersInjector that sets a DispatchInfoMFragment's presenter through the base fragment's
 * injectPresenter, using the provider's current value on each injectMembers call.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.info;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchInfoMFragment_MembersInjector implements MembersInjector<DispatchInfoMFragment> {
  private final Provider<DispatchInfoMPresenter> presenterProvider;

  public DispatchInfoMFragment_MembersInjector(
      Provider<DispatchInfoMPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DispatchInfoMFragment> create(
      Provider<DispatchInfoMPresenter> presenterProvider) {
    return new DispatchInfoMFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DispatchInfoMFragment instance) {
    // The presenter field belongs to the base fragment, so the base class's injector assigns it.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
