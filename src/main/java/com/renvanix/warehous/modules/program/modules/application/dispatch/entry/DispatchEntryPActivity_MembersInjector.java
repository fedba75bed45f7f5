/*
 * Injects the presenter into DispatchEntryPActivity for Dagger. On each injectMembers it calls the
 * held provider's get() once and passes the result to BaseActivity's presenter injection, so
 * whether the presenter is shared depends on the provider.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchEntryPActivity_MembersInjector implements MembersInjector<DispatchEntryPActivity> {
  private final Provider<DispatchEntryPresenter> presenterProvider;

  public DispatchEntryPActivity_MembersInjector(Provider<DispatchEntryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DispatchEntryPActivity> create(Provider<DispatchEntryPresenter> presenterProvider) {
    return new DispatchEntryPActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DispatchEntryPActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
