/*
 * Sets the presenter of an ExceptionEditActivity from a Dagger provider, handing the field write
 * to the base activity's injector. Each injectMembers call asks the provider again, so whether
 * instances are shared depends on the provider passed to create.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.edit;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExceptionEditActivity_MembersInjector implements MembersInjector<ExceptionEditActivity> {
  private final Provider<ExceptionEditPresenter> presenterProvider;

  public ExceptionEditActivity_MembersInjector(Provider<ExceptionEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExceptionEditActivity> create(Provider<ExceptionEditPresenter> presenterProvider) {
    return new ExceptionEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExceptionEditActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
