/*
 * Dagger members injector that gives AppManagerActivity its presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.manager;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppManagerActivity_MembersInjector implements MembersInjector<AppManagerActivity> {
  private final Provider<AppManagerPresenter> presenterProvider;

  public AppManagerActivity_MembersInjector(Provider<AppManagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppManagerActivity> create(Provider<AppManagerPresenter> presenterProvider) {
    return new AppManagerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppManagerActivity instance) {
    // Each injection asks the provider for a presenter and hands it to the base activity's
    // injector, which sets the inherited presenter field.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
