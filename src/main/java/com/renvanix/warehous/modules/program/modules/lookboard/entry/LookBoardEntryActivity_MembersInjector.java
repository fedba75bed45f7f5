/*
 * Supplies LookBoardEntryActivity with its presenter: it holds a Provider and, on injection,
 * passes a presenter from it to the base activity's presenter setter.
 */
package com.renvanix.warehous.modules.program.modules.lookboard.entry;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookBoardEntryActivity_MembersInjector implements MembersInjector<LookBoardEntryActivity> {
  private final Provider<LookBoardEntryPresenter> presenterProvider;

  public LookBoardEntryActivity_MembersInjector(Provider<LookBoardEntryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<LookBoardEntryActivity> create(
      Provider<LookBoardEntryPresenter> presenterProvider) {
    return new LookBoardEntryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LookBoardEntryActivity instance) {
    // Calls get() on every injection, so whether instances are shared depends on how the provider
    // is scoped.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
