/*
 * Injects the presenter into SetupComponentActivity. It keeps a provider, and each injectMembers
 * call asks that provider for a presenter and stores it through the base activity's injector.
 * create builds an injector around a given provider.
 */
package com.renvanix.warehous.modules.saas.modules.person.component;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupComponentActivity_MembersInjector implements MembersInjector<SetupComponentActivity> {
  private final Provider<SetupCpmponentPresenter> presenterProvider;

  public SetupComponentActivity_MembersInjector(Provider<SetupCpmponentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetupComponentActivity> create(Provider<SetupCpmponentPresenter> presenterProvider) {
    return new SetupComponentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetupComponentActivity instance) {
    // Only the presenter field inherited from BaseActivity is set, because SetupComponentActivity
    // declares no injected fields of its own.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
