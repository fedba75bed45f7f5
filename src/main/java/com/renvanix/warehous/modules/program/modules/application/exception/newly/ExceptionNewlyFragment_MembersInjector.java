/*
 * Sets the presenter of an ExceptionNewlyFragment from a Dagger provider by handing the field
 * write to the base fragment's injector. The provider is asked on every injectMembers call, so
 * whether presenters are shared depends on the provider given to create.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.newly;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExceptionNewlyFragment_MembersInjector implements MembersInjector<ExceptionNewlyFragment> {
  private final Provider<ExceptionNewlyPresenter> presenterProvider;

  public ExceptionNewlyFragment_MembersInjector(Provider<ExceptionNewlyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExceptionNewlyFragment> create(Provider<ExceptionNewlyPresenter> presenterProvider) {
    return new ExceptionNewlyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExceptionNewlyFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
