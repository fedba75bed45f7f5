/*
 * Supplies the fragment's presenter through dagger's MembersInjector contract, taking an instance
 * from the provider and storing it through the base fragment's injector.
 */
package com.renvanix.warehous.modules.program.modules.application.collecting;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitCollectingFragment_MembersInjector implements MembersInjector<WaitCollectingFragment> {
  private final Provider<CollectingPresenter> presenterProvider;

  public WaitCollectingFragment_MembersInjector(Provider<CollectingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaitCollectingFragment> create(
      Provider<CollectingPresenter> presenterProvider) {
    return new WaitCollectingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaitCollectingFragment instance) {
    // get() runs on each injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
