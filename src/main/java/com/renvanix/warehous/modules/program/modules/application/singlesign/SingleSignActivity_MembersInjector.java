/*
 * Dagger members injector that sets a SingleSignActivity's presenter from the given provider
 * through BaseActivity_MembersInjector.injectPresenter. create and the constructor only store the
 * provider, and the work happens in injectMembers.
 */
package com.renvanix.warehous.modules.program.modules.application.singlesign;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleSignActivity_MembersInjector implements MembersInjector<SingleSignActivity> {
  private final Provider<SingleSignPresenter> presenterProvider;

  public SingleSignActivity_MembersInjector(Provider<SingleSignPresenter> presenterProvider){
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SingleSignActivity> create(
      Provider<SingleSignPresenter> presenterProvider) {
    return new SingleSignActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SingleSignActivity instance) {
    // Each call asks the provider for a presenter. Whether that presenter is new or shared depends
    // on the provider.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
