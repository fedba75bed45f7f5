/*
 * Dagger member injector for UnLoadActivity: injectMembers takes an UnloadPresenter from
 * presenterProvider and stores it through BaseActivity_MembersInjector.injectPresenter; create
 * wraps the given provider in a new injector.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway.unload;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnLoadActivity_MembersInjector implements MembersInjector<UnLoadActivity> {
  private final Provider<UnloadPresenter> presenterProvider;

  public UnLoadActivity_MembersInjector(Provider<UnloadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnLoadActivity> create(Provider<UnloadPresenter> presenterProvider) {
    return new UnLoadActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnLoadActivity instance) {
    // The presenter lands in the base activity's presenter field, which setUpModel then checks and
    // attaches.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
