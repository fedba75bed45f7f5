/*
 * Sets a LookBoardFragment's presenter from a Provider by handing the obtained LookBoardPresenter
 * to the base fragment's injector.
 */
package com.renvanix.warehous.modules.program.modules.lookboard;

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
    // Asks the provider on each call; whether the instance is new or shared depends on the
    // provider.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
