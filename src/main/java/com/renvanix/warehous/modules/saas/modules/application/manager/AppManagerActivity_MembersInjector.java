/*
 * Supplies AppManagerActivity's presenter from a Dagger Provider. injectMembers fetches an
 * AppManagerPresenter and hands it to the base activity's presenter setter.
 */
package com.renvanix.warehous.modules.saas.modules.application.manager;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppManagerActivity_MembersInjector implements MembersInjector<AppManagerActivity> {
  private final Provider<AppManagerPresenter> presenterProvider;

  public AppManagerActivity_MembersInjector(Provider<AppManagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppManagerActivity> create(
      Provider<AppManagerPresenter> presenterProvider) {
    return new AppManagerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppManagerActivity instance) {
    // The provider is asked on every call, so its scope decides whether presenters are shared.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
