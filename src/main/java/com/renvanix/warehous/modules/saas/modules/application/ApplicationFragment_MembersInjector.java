/*
 * Injects an ApplicationFragment's presenter: each injectMembers call takes a value from
 * presenterProvider and hands it to the base fragment's injector. create is a static shortcut for
 * the constructor.
 */
package com.renvanix.warehous.modules.saas.modules.application;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationFragment_MembersInjector implements MembersInjector<ApplicationFragment> {
  private final Provider<ApplicationPresenter> presenterProvider;

  public ApplicationFragment_MembersInjector(Provider<ApplicationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplicationFragment> create(
      Provider<ApplicationPresenter> presenterProvider) {
    return new ApplicationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplicationFragment instance) {
    // The presenter is set through the base fragment's injector.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
