/*
 * Injects the board fragment's presenter. injectMembers pulls an instance from the held provider
 * on each call and stores it through the base fragment's injector, so the presenter is set before
 * the fragment checks it.
 */
package com.renvanix.warehous.modules.saas.modules.lookboard;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookBoardFragment_MembersInjector implements MembersInjector<LookBoardFragment> {
  private final Provider<LookBoardPresenter> presenterProvider;

  public LookBoardFragment_MembersInjector(Provider<LookBoardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LookBoardFragment> create(
      Provider<LookBoardPresenter> presenterProvider) {
    return new LookBoardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LookBoardFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
