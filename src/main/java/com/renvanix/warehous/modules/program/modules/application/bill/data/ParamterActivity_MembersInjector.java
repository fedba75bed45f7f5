/*
 * Supplies a ParamterActivity with its presenter: create wraps a provider, and injectMembers takes
 * one presenter from it per call and stores it through the base activity's injector, which
 * setUpModel relies on before attaching the view.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.data;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParamterActivity_MembersInjector implements MembersInjector<ParamterActivity> {
  private final Provider<ParamterPresenter> presenterProvider;

  public ParamterActivity_MembersInjector(Provider<ParamterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParamterActivity> create(
      Provider<ParamterPresenter> presenterProvider) {
    return new ParamterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParamterActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
