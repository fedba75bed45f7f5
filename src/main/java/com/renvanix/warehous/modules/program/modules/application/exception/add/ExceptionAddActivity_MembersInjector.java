/*
 * Supplies ExceptionAddActivity with its presenter for Dagger. Each injectMembers call takes a
 * presenter from the provider and passes it to the base class's presenter injection. create builds
 * an injector that holds nothing but that provider.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.add;

import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExceptionAddActivity_MembersInjector implements MembersInjector<ExceptionAddActivity> {
  private final Provider<ExceptionAddPresenter> presenterProvider;

  public ExceptionAddActivity_MembersInjector(Provider<ExceptionAddPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExceptionAddActivity> create(
      Provider<ExceptionAddPresenter> presenterProvider) {
    return new ExceptionAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExceptionAddActivity instance) {
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
