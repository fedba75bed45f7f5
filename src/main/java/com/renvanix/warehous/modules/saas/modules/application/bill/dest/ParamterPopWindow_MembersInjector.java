/*
 * Injects ParamterPopWindow's presenter: each injectMembers call takes one ParamterPresenter from
 * the provider and passes it to the base popup window's injector.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.dest;

import com.renvanix.warehous.widget.BasePopuWindow_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParamterPopWindow_MembersInjector implements MembersInjector<ParamterPopWindow> {
  private final Provider<ParamterPresenter> presenterProvider;

  public ParamterPopWindow_MembersInjector(Provider<ParamterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParamterPopWindow> create(
      Provider<ParamterPresenter> presenterProvider) {
    return new ParamterPopWindow_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParamterPopWindow instance) {
    BasePopuWindow_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
