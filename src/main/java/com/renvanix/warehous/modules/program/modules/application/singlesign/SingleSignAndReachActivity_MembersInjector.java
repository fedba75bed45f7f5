/*
 * Gives a SingleSignAndReachActivity its presenter. The provider is kept, and on each
 * injectMembers call it is asked for a presenter, which the base activity injector stores on the
 * instance.
 */
package com.renvanix.warehous.modules.program.modules.application.singlesign;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleSignAndReachActivity_MembersInjector implements MembersInjector<SingleSignAndReachActivity> {
  private final Provider<SingleSignPresenter> presenterProvider;

  public SingleSignAndReachActivity_MembersInjector(Provider<SingleSignPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SingleSignAndReachActivity> create(
      Provider<SingleSignPresenter> presenterProvider) {
    return new SingleSignAndReachActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SingleSignAndReachActivity instance) {
    // get() runs on every injection; whether instances are shared depends on the provider's scope.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
